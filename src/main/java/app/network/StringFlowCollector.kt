/*
 * Forwards each string downstream as it is, so this step changes nothing in the chain.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector

class StringFlowCollector internal constructor(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
