/*
 * Draws one lazy-list item inside a Box that fills the parent's width, then the optional header
 * composable after it.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PagingItemsContent(
    private val header: (@Composable () -> Unit)?,
    private val itemContent: @Composable (Any?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: Any?) {
        // fillParentMaxWidth is a LazyItemScope member, so with(scope) is needed to reach it.
        Box(with(scope) { Modifier.fillParentMaxWidth() }) {
            itemContent(item)
        }

        // Emitted after every item, if present
        header?.invoke()
    }
}
