/*
 * Decodes each string emitted by a StringFlow into a Result object. Collecting it collects the
 * whole upstream chain.
 */
package app.network

import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultFlow internal constructor(
    private val upstream: StringFlow
) : Flow<Result> {
    override suspend fun collect(collector: FlowCollector<Result>) {
        upstream.collect(ResultFlowCollector(collector))
    }
}
