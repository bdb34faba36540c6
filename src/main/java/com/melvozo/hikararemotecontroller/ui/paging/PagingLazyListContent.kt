/*
 * Builds lazy list content from a LazyPagingItems source, as a function applied to a
 * LazyListScope. Each call emits, in order, an optional header, one entry per paged item, at most
 * one footer entry chosen by the append load state, and an optional trailer. The header, trailer,
 * error and footer slots all receive the same PagingItems handle.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

class PagingLazyListContent<T : Any>(
    private val headerContent: (@Composable (PagingItems) -> Unit)?,
    private val items: LazyPagingItems<T>,
    private val keyFunction: ((T) -> Any)?,
    private val trailingContent: (@Composable (PagingItems) -> Unit)?,
    private val item: PagingItems,
    private val emptyContent: (@Composable () -> Unit)?,
    private val itemContent: @Composable (T) -> Unit,
    private val errorContent: (@Composable (PagingItems) -> Unit)?,
    private val footerContent: (@Composable (PagingItems) -> Unit)?
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        headerContent?.let { header ->
            lazyListScope.item {
                header(item)
            }
        }
        // Without a keyFunction the key is null, so Compose keys these entries by position.
        lazyListScope.items(
            count = items.itemCount,
            key = keyFunction?.let { items.itemKey(it) }
        ) { index ->
            // Reading an item at the end of the list asks Paging for the next page.
            val value = items[index]
            // Items not loaded yet show the placeholder content
            if (value == null) {
                emptyContent?.invoke()
            } else {
                itemContent(value)
            }
        }
        // Only the append state is checked: Error adds one error entry, Loading adds one footer
        // entry, and anything else adds nothing. The entry is emitted even when its slot is null,
        // leaving an empty item.
        when (items.loadState.append) {
            is LoadState.Error -> {
                lazyListScope.item {
                    errorContent?.invoke(item)
                }
            }
            is LoadState.Loading -> {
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
