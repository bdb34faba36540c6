/*
 * Wraps a ResponseBytesFlow so that collecting it turns each byte array into a UTF-8 string, and
 * decrypts the bytes first when needsProcessing is set.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecryptedStringFlow internal constructor(
    private val upstream: ResponseBytesFlow,
    private val needsProcessing: Boolean
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DecryptedStringFlowCollector(collector, needsProcessing))
    }
}
