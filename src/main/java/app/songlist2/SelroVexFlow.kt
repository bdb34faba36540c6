/*
 * Wraps a paged flow so that each PagingData it emits reaches the collector already mapped to
 * YoutubeSelroVexItem. Collection runs through the nested collector, which maps and forwards one
 * page snapshot at a time.
 */
package app.songlist2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.melvozo.data.db.entities.YoutubeSelroVex
import n9.YoutubeSelroVexItem
import androidx.paging.PagingData
import androidx.paging.map

/**
 * Adapts paged stored song books into paged YoutubeSelroVexItem values as they are collected.
 */
class SelroVexFlow(
        private val upstream: Flow<PagingData<YoutubeSelroVex>>
) : Flow<PagingData<YoutubeSelroVexItem>> {

        /**
         * Nothing runs until collect is called, and each collection starts a fresh upstream
         * collection.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<YoutubeSelroVexItem>>) {
                upstream.collect(SelroVexFlowCollector(collector))
        }

        class SelroVexFlowCollector(
                private val downstream: FlowCollector<PagingData<YoutubeSelroVexItem>>
        ) : FlowCollector<PagingData<YoutubeSelroVex>> {
                override suspend fun emit(value: PagingData<YoutubeSelroVex>) {
                        // page events are mapped to YoutubeSelroVexItem entries
                        val mapped = value.map(SelroVexMapperReference)
                        // Emits on the collecting coroutine, so a slow downstream suspends the
                        // upstream.
                        downstream.emit(mapped)
                }
        }
}
