/*
 * Re-exposes a DecryptedStringFlow as a StringFlow and forwards each decoded string unchanged
 * through StringFlowCollector.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlow internal constructor(
    private val upstream: DecryptedStringFlow,
    needsProcessing: Boolean
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringFlowCollector(collector))
    }
}
