package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PagingItemsContent2(
    private val itemContent: (LazyItemScope, Any, Composer, Int) -> Unit,
    private val pagingItems: PagingListAdapter<Any>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Showing the last loaded item clears the flag while more pages remain
        if (index == pagingItems.pagedItems.lastIndex && !pagingItems.endReached) {
            pagingItems.refreshChannel.value = false
        }
        // Only the lowest changed bits (mask 0xe) are forwarded; an index beyond pagedItems throws
        // here.
        itemContent(scope, pagingItems.pagedItems[index], composer, changed and 0xe)
    }
}
