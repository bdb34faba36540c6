/*
 * Renders a PagingListAdapter's items in a swipe-to-refresh lazy column, choosing what to show
 * from the adapter's two load states. The adapter's loadState governs the whole list: an error or
 * an empty idle result replaces the list, while loading draws its indicator and then still draws
 * the list. appendState adds at most one trailing row after the items. Swiping resets the
 * adapter's paging flags and queues a refresh on its channel, and each slot receives a handler
 * that can retry or read the item count.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun <T: Any> PagingList(
    adapter: PagingListAdapter<T>,
    modifier: Modifier = Modifier,
    keyMapper: ((T) -> Any)? = null,
    swipeEnabled: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),

    item: @Composable (T) -> Unit,

    headerContent: @Composable ((PagingItems) -> Unit)? = null,
    footerContent: @Composable ((PagingItems) -> Unit)? = null,
    divider: @Composable (() -> Unit)? = {  },

    placeholderItem: @Composable ((PagingItems) -> Unit)? = { Text("loading pagingItems", color = Color.Cyan, fontSize = 20.sp) },
    pendingContent: @Composable ((PagingItems) -> Unit)? = { Text("refresh", color = Color.Blue, fontSize = 20.sp) },
    emptyContent: @Composable ((PagingItems) -> Unit)? = null,
    errorItem: @Composable ((PagingItems) -> Unit)? = {  },
    loadingItem: @Composable ((PagingItems) -> Unit)? = { Text("loading pagingList", color = Color.Black, fontSize = 20.sp) }
        ) {
    // Remembered per adapter so slots keep the same handler across recompositions; a new adapter
    // yields a new handler.
    val handler = remember(adapter) {
        object : PagingItems {
            // Clears the failed flag and asks the adapter to load the next page again
            override fun retry() {
                // Only a failed adapter is retried; sending false asks for an append from nextKey
                // rather than a refresh.
                if (adapter.failed) {
                    adapter.failed = false
                    adapter.refreshChannel.trySend(false)
                }
            }

            override fun getItemCount(): Int {
                return adapter.pagedItems.size
            }
        }
    }

    // Swiping clears nextKey, endReached and failed before sending true, so loadMore is not
    // blocked and replaces the items starting from a null key.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = false),
        onRefresh = {
            adapter.nextKey = null
            adapter.endReached = false
            adapter.failed = false
            adapter.refreshChannel.trySend(true)
        },
        swipeEnabled = swipeEnabled
    ) {
        // Reading the state values here subscribes this content to them, so it recomposes whenever
        // the adapter changes state.
        when(adapter.loadState.value) {
            is LoadState.Loading -> {
                loadingItem?.invoke(handler)
            }
            is LoadState.Error -> {
                errorItem?.invoke(handler)
                return@SwipeRefresh
            }
            is LoadState.NotLoading -> {
                if(adapter.pagedItems.size == 0) {
                    emptyContent?.invoke(handler)
                    return@SwipeRefresh
                }
            }
        }

        LazyColumn(
            modifier.fillMaxSize(),
            listState,
            contentPadding
        ) {
            headerContent?.let { header ->
                item {
                    header(handler)
                }
            }

            // Without a keyMapper, items are keyed by position; each row spans the column's width
            // and is followed by the divider, which is empty by default.
            items(
                adapter.pagedItems,
                key = keyMapper
            ) {
                Box(modifier = Modifier.fillParentMaxWidth()) {
                    item(it)
                }
                divider?.invoke()
            }

            // A failed append shows pendingContent so the user can retry; an append in progress
            // shows placeholderItem.
            when(adapter.appendState.value) {
                is LoadState.Error -> item { pendingContent?.invoke(handler) }
                LoadState.Loading -> item { placeholderItem?.invoke(handler) }
                LoadState.NotLoading -> {}
            }

            footerContent?.let { footer ->
                item {
                    footer(handler)
                }
            }
        }
    }
}
