/*
 * Runs an optional composable with the stored RetryStateImpl as its PagingItems receiver.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PagingItemContent(
    private val content: (@Composable PagingItems.() -> Unit)?,
    private val item: RetryStateImpl
    ) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null content emits nothing.
        content?.invoke(item)
    }
}
