package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

class PagingLazyListContent(
    private val headerContent: (@Composable (PagingItems) -> Unit)?,
    private val items: LazyPagingItems<Any>,
    private val keyFunction: ((Any) -> Any)?,
    private val trailingContent: (@Composable (PagingItems) -> Unit)?,
    private val item: PagingItems,
    private val emptyContent: @Composable () -> Unit,
    private val emptyFlags: Int,
    private val itemContent: @Composable (Any) -> Unit,
    private val errorContent: @Composable (PagingItems) -> Unit,
    private val errorFlags: Int,
    private val footerContent: (@Composable (PagingItems) -> Unit)?
) : (LazyListScope) -> Unit {
    /**
     * Emission order sets list order: header, paged items, one append-state row, then trailing
     * content.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        headerContent?.let { header ->
            lazyListScope.item {
                header(item)
            }
        }
        // With a null keyFunction, Compose keys rows by position; a non-null key must stay unique
        // across all loaded items.
        lazyListScope.items(
            items = items,
            key = keyFunction
        ) { value ->
            // Items not loaded yet show the placeholder content
            if (value == null) {
                emptyContent()
            } else {
                itemContent(value)
            }
        }
        // Only the append state is checked, so refresh or prepend errors add no row here.
        when (items.loadState.append) {
            is LoadState.Error -> {
                lazyListScope.item {
                    errorContent(item)
                }
            }
            is LoadState.Loading -> {
                // Adds a list entry even when footerContent is null; it then renders nothing.
                lazyListScope.item {
                    footerContent?.invoke(item)
                }
            }
            else -> Unit
        }
        trailingContent?.let { trailing ->
            lazyListScope.item {
                trailing(item)
            }
        }
    }
}
