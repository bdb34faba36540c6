/*
 * Turns each string into a RequestBody, encrypted through ApiClient.encryptToRequestBody when
 * encrypt is true.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RequestBodyFlowCollector internal constructor(
    private val downstream: FlowCollector<RequestBody>,
    private val encrypt: Boolean
) : FlowCollector<String> {
    /**
     * Without encryption, the string is encoded to bytes with Kotlin's default UTF-8, and the body
     * carries no media type.
     */
    override suspend fun emit(value: String) {
        downstream.emit(
            value = if (encrypt) {
                ApiClient.encryptToRequestBody(value)
            } else value.toByteArray().toRequestBody()
        )
    }
}
