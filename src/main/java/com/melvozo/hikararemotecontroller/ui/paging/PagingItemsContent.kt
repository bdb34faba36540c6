package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import modifiers.itemModifier

private class PagingItemsContent(
    private val header: (@Composable () -> Unit)?,
    private val itemContent: @Composable (Any?) -> Unit
) : @Composable LazyItemScope.(Any?) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, item: Any?) {
        // The item is wrapped in a Box carrying the scope's item modifier.
        Box(scope.itemModifier()) {
            itemContent(item)
        }

        // Emitted after every item, if present
        header?.invoke()
    }
}
