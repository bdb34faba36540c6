/*
 * Calls ApiClient.baseService.get with the stored path and each emitted map, then passes the
 * returned body downstream in arrival order.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class GetResponseFlowCollector internal constructor(
    private val downstream: FlowCollector<ResponseBody>,
    private val path: String
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        downstream.emit(ApiClient.baseService.get(path, value))
    }
}
