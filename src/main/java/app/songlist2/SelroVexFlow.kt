package app.songlist2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l8.YoutubeSelroVex
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexItem
import r4.PagingData
import r4.y1_2

/**
 * Adapts paged stored song books into paged YoutubeSelroVexItem values as they are collected.
 */
class SelroVexFlow(
        private val upstream: Flow<PagingData<YoutubeSelroVex>>
) : Flow<PagingData<YoutubeSelroVexItem>> {

        override suspend fun collect(collector: FlowCollector<PagingData<YoutubeSelroVexItem>>) {
                upstream.collect(SelroVexFlowCollector(collector))
        }

        class SelroVexFlowCollector(
                private val downstream: FlowCollector<PagingData<YoutubeSelroVexItem>>
        ) : FlowCollector<PagingData<YoutubeSelroVex>> {
                /**
                 * Each page keeps its b and c fields; only the a field is mapped to the item type.
                 */
                override suspend fun emit(value: PagingData<YoutubeSelroVex>) {
                        // page events are mapped to YoutubeSelroVexItem entries
                        val mapped = y1_2(value.a)
                        downstream.emit(PagingData(mapped, value.b, value.c))
                }
        }
}
