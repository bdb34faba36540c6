/*
 * Turns one map entry into a "key=value" pair, URL-encoding the key and the value separately if
 * asked. Because the value goes through toString, a null value becomes "null". With both flags
 * set, the key "a b" and the value 1 give "a+b=1".
 */
package app.network

import java.net.URLEncoder

class EncodedEntryMapper(
    private val charset: String,
    private val encodeKeys: Boolean,
    private val encodeValues: Boolean
) : (Map.Entry<*, *>) -> String {

    override fun invoke(entry: Map.Entry<*, *>): String {
        val key = entry.key as String?
        val encodedKey = key.encodeIfNeeded(encodeKeys, charset)

        val value = entry.value.toString()
        val encodedValue = value.encodeIfNeeded(encodeValues, charset)

        return "$encodedKey=$encodedValue"
    }

    private fun String?.encodeIfNeeded(shouldEncode: Boolean, charset: String): String? =
        if (shouldEncode) URLEncoder.encode(this, charset) else this
}
