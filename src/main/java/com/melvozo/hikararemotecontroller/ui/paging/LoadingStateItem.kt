package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class LoadingStateItem(
    private val content: ((PagingItemsCallbacks, Composer, Int) -> Unit)?,
    private val itemScope: PagingItemsCallbacks,
    private val changedFlags: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, flags: Int) {
        // Shifts the stored flags three bits left and keeps only bits 4-6, e.g. changedFlags
        // 0b1110 becomes 0x70; a null content draws nothing.
        content?.invoke(itemScope, composer, (changedFlags shl 3) and 0x70)
    }
}
