/*
 * Converts each form-encoded string from FormEncodedFlow into a RequestBody when collected.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

class RequestBodyFlow internal constructor(
    private val upstream: FormEncodedFlow
) : Flow<RequestBody> {
    /**
     * Because encrypt is fixed at true, every string goes through ApiClient.encryptToRequestBody
     * rather than becoming a plain byte body.
     */
    private val encrypt: Boolean = true
    override suspend fun collect(collector: FlowCollector<RequestBody>) {
        upstream.collect(
            collector = RequestBodyFlowCollector(
                downstream = collector,
                encrypt = encrypt
            )
        )
    }
}
