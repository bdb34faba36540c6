package storage

/**
 * Each two-digit pair becomes one byte. For example "4142" gives bytes 0x41 and 0x42, which read
 * as "AB". A non-hex pair throws NumberFormatException.
 */
object PreferenceStore {
    /**
     * Reads a url navigation argument, written as the upper-case hex of its UTF-8 bytes (as the
     * internal settings page builds "web/<hex>/true").
     */
    fun decodeUrl(hex: String): String =
        hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray().toString(Charsets.UTF_8)
}
