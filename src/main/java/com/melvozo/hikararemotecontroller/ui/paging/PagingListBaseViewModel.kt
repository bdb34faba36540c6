/*
 * Base view model that pages items of type T through loadPage, which subclasses override. It
 * builds two paging paths that both call loadPage: a pager flow cached in viewModelScope, and a
 * lazily built PagingListAdapter whose continuation requests 20 items per page. The refresh method
 * uses isLoading to decide which path to reset.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.PagingData
import app.compose.ComposeRuntime
import app.paging.PageResult
import app.paging.PagingSourceFactory
import app.state.cacheIn
import app.viewmodel.PlaybackViewModel
import kotlinx.coroutines.flow.Flow

abstract class PagingListBaseViewModel<T : Any> : PlaybackViewModel(), PagingDataProvider<T> {

    private val initialLoadEnabled: Boolean = true

    private val pager = ComposeRuntime.createPager(
        pageSize = 20,
        prefetchDistance = 20,
        pagingSourceFactory = PagingSourceFactory { page, loadSize ->
            loadPage(page, loadSize)
        },
        customFilter = null
    )

    private val pagingDataFlow: Flow<PagingData<T>> = pager.flow
        .cacheIn(viewModelScope)

    private val adapter: PagingListAdapter<T> by lazy {
        PagingListAdapter(viewModelScope, PageLoadContinuation(this)::invoke)
    }

    /**
     * The initialLoadEnabled field is fixed at true, so refresh invalidates the pager unless a
     * subclass overrides isLoading.
     */
    override val isLoading: Boolean get() = initialLoadEnabled
    final override val pagingFlow: Flow<PagingData<T>> get() = pagingDataFlow
    override val pagingAdapter: PagingListAdapter<T> get() = adapter

    /**
     * Loads one page; returns an empty result unless overridden.
     */
    open suspend fun loadPage(page: Int, perPage: Int): PageResult<T> = PageResult()

    /**
     * Reloads the list: invalidates the pager's paging sources, or otherwise resets
     * the adapter's paging state.
     */
    fun refresh() {
        if (isLoading) {
            val coordinator = pager.coordinator as InvalidatingPagingSourceFactory<*, *>
            coordinator.invalidate()
        } else {
            val listAdapter = pagingAdapter
            // With nextKey set to null, the continuation loads page 1 again. The true sent next
            // differs from the false that PagingItemsContent2 sends when the last row is shown.
            listAdapter.nextKey = null
            listAdapter.endReached = false
            listAdapter.failed = false
            listAdapter.refreshChannel.trySend(true)
        }
    }
}
