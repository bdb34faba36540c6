/*
 * On collect, turns each upstream ResponseBody into its full byte array, which is the step between
 * HTTP responses and string decoding.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ResponseBytesFlow internal constructor(
    private val upstream: Flow<ResponseBody>
) : Flow<ByteArray> {
    override suspend fun collect(collector: FlowCollector<ByteArray>) {
        upstream.collect(ResponseBytesFlowCollector(collector))
    }
}
