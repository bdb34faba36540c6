/*
 * Sends one GET to the fixed path for each parameter map the upstream emits and yields each raw
 * ResponseBody. No request is sent until the flow is collected.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class GetResponseFlow internal constructor(
    private val upstream: Flow<Map<String, Any?>>,
    private val path: String
) : Flow<ResponseBody> {
    override suspend fun collect(collector: FlowCollector<ResponseBody>) {
        upstream.collect(GetResponseFlowCollector(collector, path))
    }
}
