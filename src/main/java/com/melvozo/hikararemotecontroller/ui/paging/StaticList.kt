/*
 * Renders a PagingListAdapter inside a SwipeRefresh. The adapter's loadState picks what is drawn:
 * loading content, an error, an empty view, or the list. The list is built by
 * PagingLazyColumnContent. A swipe resets the adapter's paging fields and sends a refresh request
 * on its refreshChannel; one RetryStateImpl handle is passed to every slot.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * The list of a key-based [PagingListAdapter], with the same slots as [PagingLazyList]: the
 * adapter loads its next page when the last item is shown.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> StaticList(
    adapter: PagingListAdapter<T>,
    modifier: Modifier,
    keyFactory: ((T) -> Any)?,
    refreshEnabled: Boolean,
    listState: LazyListState,
    contentPadding: PaddingValues,
    content: @Composable (T) -> Unit,
    headerContent: (@Composable (PagingItems) -> Unit)?,
    loadMoreContent: (@Composable (PagingItems) -> Unit)?,
    separator: (@Composable () -> Unit)?,
    appendLoadingContent: (@Composable (PagingItems) -> Unit)?,
    appendErrorContent: (@Composable (PagingItems) -> Unit)?,
    emptyContent: (@Composable (PagingItems) -> Unit)?,
    refreshErrorContent: (@Composable (PagingItems) -> Unit)?,
    refreshLoadingContent: (@Composable (PagingItems) -> Unit)?,
) {
    // Keyed on adapter, so a new adapter gets a new handle, while recompositions keep the same
    // one.
    val pagingItems = remember(adapter) { RetryStateImpl(adapter) }
    // onRefresh clears nextKey, endReached and failed before sending true, so the next load starts
    // from the first page; trySend does not suspend, and a request the channel cannot take is
    // dropped.
    SwipeRefresh(
        state = rememberSwipeRefreshState(false),
        onRefresh = {
            adapter.nextKey = null
            adapter.endReached = false
            adapter.failed = false
            adapter.refreshChannel.trySend(true)
        },
        swipeEnabled = refreshEnabled
    ) {
        // loadState is read during composition, so each change recomposes this block. A Loading
        // state draws refreshLoadingContent and then still falls through to the list.
        when (adapter.loadState.value) {
            is LoadState.Loading -> refreshLoadingContent?.invoke(pagingItems)
            is LoadState.Error -> {
                // Error shows only the error slot and hides the list, even if items are already
                // loaded; a null slot leaves the area blank.
                refreshErrorContent?.invoke(pagingItems)
                return@SwipeRefresh
            }
            is LoadState.NotLoading -> if (adapter.pagedItems.isEmpty()) {
                // Only NotLoading with no items reaches here; with items it falls through to the
                // list.
                emptyContent?.invoke(pagingItems)
                return@SwipeRefresh
            }
        }
        // The adapter and key factory are cast to Any so PagingLazyColumnContent can take any item
        // type. The content lambda casts each item back to T, since all items come from this same
        // adapter.
        LazyColumn(
            modifier.fillMaxSize(), listState, contentPadding,
            content = PagingLazyColumnContent(
                headerContent, adapter as PagingListAdapter<Any>, keyFactory as ((Any) -> Any)?, loadMoreContent,
                pagingItems, separator, { content(it as T) }, appendLoadingContent, appendErrorContent
            )
        )
    }
}
