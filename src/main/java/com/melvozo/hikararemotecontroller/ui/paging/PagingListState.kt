/*
 * Bundles either a LazyPagingItems or an adapter with a refreshing flag and scroll state.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems

class PagingListState<T : Any>(
    val lazyPagingItems: LazyPagingItems<T>?,
    val adapter: PagingListAdapter<T>?,
    val refreshing: Boolean,
    val listState: LazyListState
) {

}
