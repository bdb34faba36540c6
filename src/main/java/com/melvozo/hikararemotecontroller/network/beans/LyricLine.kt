/*
 * Holds a lyric line's start time and words, and rebuilds its text by concatenating the words with
 * no separator.
 */
package com.melvozo.hikararemotecontroller.network.beans

data class LyricLine(val startTime : Long, private val wordList : List<LyricWord>) {
    fun getText() : String {
        val sText = StringBuilder()
        wordList.forEach {
            sText.append(it.text)
        }
        return sText.toString()
    }
}
