package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PagingItemsContent2(
    private val itemContent: PagingItemsContent,
    private val pagingItems: PagingListAdapter<Any>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Showing the last loaded item asks for the next page while more pages remain
        if (index == pagingItems.pagedItems.lastIndex && !pagingItems.endReached) {
            pagingItems.refreshChannel.trySend(false)
        }
        // An index beyond pagedItems throws here.
        itemContent(scope, pagingItems.pagedItems[index])
    }
}
