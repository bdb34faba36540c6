/*
 * Lets Retrofit turn a response body into a LyricInfo. The factory offers its converter only for
 * that type; the converter reads the body as text, parses it as a JSON array and passes each line
 * text with its timing array to parseLine, which splits the line into tokens with start times. Any
 * exception while reading or parsing yields a LyricInfo with no lines.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.nio.charset.Charset

object LyricInfoConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (type == LyricInfo::class.java) {
            LyricInfoConverter
        } else {
            // Returning null lets Retrofit try the other registered factories for every other
            // type.
            null
        }
    }

    object LyricInfoConverter : Converter<ResponseBody, LyricInfo> {
        override fun convert(value: ResponseBody): LyricInfo {
            return try {
                val sJson = value.source().use {
                    // A byte order mark at the start of the body overrides the charset from the
                    // Content-Type header.
                    it.readString(it.readBomAsCharset(value.contentType().charsetOf()))
                }
                // The last element holds the line texts, the elements before it the word times of each line
                val jsonArray = JsonParser.parseString(sJson) as JsonArray
                val jsonElement = jsonArray.last()
                // Pairs the i-th line text with the i-th array element, and zip stops at the
                // shorter side; texts ["a","b"] in [[t1],[t2],["a","b"]] give ("a",[t1]) and
                // ("b",[t2]).
                val jsonList = (jsonElement as JsonArray).zip(jsonArray)
                val lineList = jsonList.map {
                    // asJsonArray throws on a non-array element, which the catch turns into an
                    // empty LyricInfo.
                    val info = it.second.asJsonArray
                    parseLine(it.first.asString, info)
                }
                LyricInfo(lineList)
            } catch (_: Exception) {
                LyricInfo(emptyList())
            }
        }
    }

    /**
     * A missing content type, a missing charset parameter or a name Charset.forName rejects all
     * leave UTF-8.
     */
    private fun MediaType?.charsetOf(): Charset {
        var charset: Charset = Charsets.UTF_8
        if (this != null) {
            val charsetName: String? = this.parameter("charset")
            if (charsetName != null) {
                try {
                    charset = Charset.forName(charsetName)
                } catch (_: IllegalArgumentException) {
                }

            }
        }
        return charset
    }

    private fun parseLine(sLine : String, info : JsonArray) : LyricLine {
        // sbWord is shared by the flatMap lambda and the tail step below, so it is cleared each
        // time a word is emitted.
        val sbWord = StringBuilder()
        // Letters, digits and in-word punctuation build up a word; any other character ends it or stands alone
        val wordList = sLine.flatMap {
            if (it.isLetterOrDigit() || it == '.' || it == '\'' || it == ',') {
                sbWord.append(it)
                emptyList<String>()
            } else if (it.isWhitespace() && sbWord.isNotEmpty()) {
                sbWord.append(" ")
                val word = sbWord.toString()
                sbWord.setLength(0)
                listOf(word)
            } else {
                // Any other character, such as "!", flushes the pending word first and then stands
                // alone, so "ok!" gives "ok" and "!".
                if (sbWord.isNotEmpty()) {
                    val word = sbWord.toString()
                    sbWord.setLength(0)
                    listOf(word, it.toString())
                } else {
                    listOf(it.toString())
                }
            }
        }
        // Emits a word still pending at the end of the line, since no character follows to close
        // it.
        val allWords = if (sbWord.isNotEmpty()) {
            val word = sbWord.toString()
            sbWord.setLength(0)
            wordList + word
        } else {
            wordList
        }
        // Tokens and times match by position: the i-th token takes the i-th entry of info.
        val wordList2 = allWords.mapIndexed { index, word ->
            // Word times are "minutes:seconds.milliseconds"
            val startTime = kotlin.runCatching {
                val jsonTime = info[index]
                val sTime = jsonTime.asString
                val args = sTime.split(":", ".")
                val minute = args[0].toLongOrNull() ?: 0
                val second = args[1].toLongOrNull() ?: 0
                val ms = args[2].toLongOrNull() ?: 0
                minute * 60 * 1000 + second * 1000 + ms
            }.getOrDefault(0L)
            LyricWord(word, startTime)
        }
        // The line starts at its first token's time, or 0 when it has no tokens.
        return LyricLine(wordList2.firstOrNull()?.startTime ?: 0L, wordList2)
    }
}
