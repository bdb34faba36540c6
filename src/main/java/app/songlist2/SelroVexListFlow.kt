/*
 * Turns each list emitted upstream into a YoutubeSelroVexItem list of the same length and order,
 * forwarding it through the nested collector. An empty list is forwarded as an empty list.
 */
package app.songlist2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.melvozo.data.db.entities.YoutubeSelroVex
import n9.YoutubeSelroVexItem

/**
 * Adapts each emitted list of stored song books into YoutubeSelroVexItem values, keeping their
 * order.
 */
class SelroVexListFlow(
        private val upstream: Flow<List<YoutubeSelroVex>>
) : Flow<List<YoutubeSelroVexItem>> {

        override suspend fun collect(collector: FlowCollector<List<YoutubeSelroVexItem>>) {
                upstream.collect(SelroVexListFlowCollector(collector))
        }

        class SelroVexListFlowCollector(
                private val downstream: FlowCollector<List<YoutubeSelroVexItem>>
        ) : FlowCollector<List<YoutubeSelroVex>> {
                override suspend fun emit(value: List<YoutubeSelroVex>) {
                        // The suspend mapper can be called here because emit itself suspends.
                        val mapped = value.map { SelroVexMapperReference(it) }
                        downstream.emit(mapped)
                }
        }
}
