/*
 * Decodes each string from a StringFlow into a Result. Nothing runs until collect is called, and
 * that call then collects the upstream chain.
 */
package app.network

import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteResultFlow internal constructor(
    private val upstream: StringFlow
) : Flow<Result> {
    override suspend fun collect(collector: FlowCollector<Result>) {
        upstream.collect(DeleteResultFlowCollector(collector))
    }
}
