package com.welrafen.kcrypt

/**
 * Stand-in for the vendor's API body cipher (com.welrafen.kcrypt), which is not in the tree and
 * not served. Written from its callers: the app encrypts request bodies with encrypt, decrypts
 * flagged responses that isEncrypted recognises, and the backend stand-in does the reverse with
 * this same class. The encoding: the 4-byte marker "KCR1", then each byte XORed with a keystream
 * from a 32-bit xorshift generator seeded with a fixed constant.
 */
object KCryptor {
    private val MARKER = "KCR1".toByteArray()
    private const val SEED = 0x4B435259

    @JvmStatic
    fun isEncrypted(data: ByteArray): Boolean =
        data.size >= MARKER.size && MARKER.indices.all { data[it] == MARKER[it] }

    @JvmStatic
    fun encrypt(data: ByteArray): ByteArray = MARKER + xor(data)

    /** Data without the marker is returned unchanged. */
    @JvmStatic
    fun decrypt(data: ByteArray): ByteArray =
        if (isEncrypted(data)) xor(data.copyOfRange(MARKER.size, data.size)) else data

    private fun xor(data: ByteArray): ByteArray {
        var state = SEED
        return ByteArray(data.size) {
            state = state xor (state shl 13)
            state = state xor (state ushr 17)
            state = state xor (state shl 5)
            (data[it].toInt() xor state).toByte()
        }
    }
}
