/*
 * Reads each body completely with bytes(), which also closes it, and emits the resulting array.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ResponseBytesFlowCollector internal constructor(
    private val downstream: FlowCollector<ByteArray>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        downstream.emit(value = value.bytes())
    }
}
