/*
 * Maps every entry of each map through EncodedEntryMapper with UTF-8 and joins the entries with
 * "&". An empty map emits an empty string downstream.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector

class FormEncodedFlowCollector internal constructor(
    private val downstream: FlowCollector<String>
) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        downstream.emit(
            value = value.entries.joinToString(
                separator = "&",
                transform = EncodedEntryMapper(Charsets.UTF_8.name(), false, false)
            )
        )
    }
}
