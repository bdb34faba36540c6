/*
 * Sends one POST to the fixed path for each RequestBody from the upstream RequestBodyFlow and
 * emits the raw ResponseBody once collected.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PostResponseFlow internal constructor(
    private val upstream: RequestBodyFlow,
    private val path: String
) : Flow<ResponseBody> {
    override suspend fun collect(collector: FlowCollector<ResponseBody>) {
        upstream.collect(PostResponseFlowCollector(collector, path))
    }
}
