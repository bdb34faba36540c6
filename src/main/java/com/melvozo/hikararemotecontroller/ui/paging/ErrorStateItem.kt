package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ErrorStateItem(
    private val content: ((PagingItemsCallbacks, Composer, Int) -> Unit)?,
    private val itemScope: PagingItemsCallbacks,
    private val changedFlags: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, flags: Int) {
        // Unlike the loading item, the stored flags are masked with 0x70 without shifting; a null
        // content draws nothing.
        content?.invoke(itemScope, composer, changedFlags and 0x70)
    }
}
