/*
 * When collected, turns each parameter map from the upstream flow into one form-encoded string
 * through FormEncodedFlowCollector.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FormEncodedFlow internal constructor(
    private val upstream: Flow<Map<String, Any?>>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FormEncodedFlowCollector(collector))
    }
}
