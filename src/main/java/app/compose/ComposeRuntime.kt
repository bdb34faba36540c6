/*
 * Builds the paging flow the lists collect, keeping the invalidating factory alongside it so a
 * refresh can replace the sources.
 */
package app.compose

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import app.paging.PagingSourceFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object ComposeRuntime {
    /** A Pager over the factory's sources; the coordinator keeps them so a refresh can invalidate them. */
    class PagerHandle(val flow: Flow<PagingData<Any>>, val coordinator: InvalidatingPagingSourceFactory<Any, Any>)

    fun createPager(
        pageSize: Int,
        prefetchDistance: Int,
        pagingSourceFactory: PagingSourceFactory,
        customFilter: ((Any) -> Boolean)?
    ): PagerHandle {
        val coordinator = InvalidatingPagingSourceFactory(pagingSourceFactory)
        /**
         * Pages load pageSize items, and the next page is requested once the viewer comes within
         * prefetchDistance items of the loaded end.
         */
        val flow = Pager(PagingConfig(pageSize, prefetchDistance), pagingSourceFactory = coordinator).flow
        /**
         * A null filter keeps every item.
         */
        return PagerHandle(if (customFilter == null) flow else flow.map { it.filter(customFilter) }, coordinator)
    }
}
