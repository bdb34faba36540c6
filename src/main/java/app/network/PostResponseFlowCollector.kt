/*
 * Posts each incoming RequestBody to the stored path through ApiClient.baseService and emits the
 * response body downstream, in the order the bodies arrive.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody

class PostResponseFlowCollector internal constructor(
    private val downstream: FlowCollector<ResponseBody>,
    private val path: String
) : FlowCollector<RequestBody> {
    override suspend fun emit(value: RequestBody) {
        downstream.emit(ApiClient.baseService.post(path, value))
    }
}
