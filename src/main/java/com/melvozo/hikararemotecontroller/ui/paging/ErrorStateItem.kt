/*
 * Adapts an optional error composable into a lazy-list item and renders it with the stored
 * PagingItems. A null content draws nothing.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ErrorStateItem(
    private val content: (@Composable (PagingItems) -> Unit)?,
    private val itemScope: PagingItems,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // A null content draws nothing.
        content?.invoke(itemScope)
    }
}
