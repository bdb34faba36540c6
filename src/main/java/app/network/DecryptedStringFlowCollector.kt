package app.network

import com.welrafen.kcrypt.KCryptor
import kotlinx.coroutines.flow.FlowCollector

/**
 * The result is always decoded as UTF-8, whether or not it was decrypted.
 */
class DecryptedStringFlowCollector internal constructor(
    private val downstream: FlowCollector<String>,
    private val decrypt: Boolean
) : FlowCollector<ByteArray> {
    // Bytes are decrypted only when decryption is enabled and they carry the encrypted marker.
    override suspend fun emit(value: ByteArray) = downstream.emit(
        value = String(
            bytes = value.takeUnless { decrypt && KCryptor.isEncrypted(value) }
                ?: KCryptor.decrypt(value),
            charset = Charsets.UTF_8
        )
    )
}
