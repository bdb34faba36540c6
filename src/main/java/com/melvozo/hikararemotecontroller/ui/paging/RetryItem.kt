package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class RetryItem(
    private val content: (PagingItemsCallbacks, Composer, Int) -> Unit,
    private val itemScope: PagingItemsCallbacks,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, flags: Int) {
        // Always passes zero flags, so the retry content is never told any argument is unchanged.
        content(itemScope, composer, 0)
    }
}
