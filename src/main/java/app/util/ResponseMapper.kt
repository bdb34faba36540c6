package app.util

import com.welrafen.kcrypt.KCryptor
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

/**
 * Reads a response body as UTF-8 text, decrypting it first when it is encrypted. The id picks the
 * branch of the merged lambdas; 3 (the profile reply) is the one in use.
 */
class ResponseMapper(private val id: Int) : Function<ResponseBody, String> {
    /**
     * bytes() reads the whole body into memory and closes it. Decryption runs only when KCryptor
     * detects encryption.
     */
    override fun apply(body: ResponseBody): String =
        String(body.bytes().let { if (KCryptor.isEncrypted(it)) KCryptor.decrypt(it) else it }, Charsets.UTF_8)
}
