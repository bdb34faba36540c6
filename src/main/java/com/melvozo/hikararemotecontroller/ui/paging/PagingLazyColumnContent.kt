/*
 * Fills a LazyColumn with a paged list, top to bottom: an optional header row, one row per loaded
 * item in the adapter, at most one loading or error row chosen by the append state, then an
 * optional retry row. Each item row is drawn by PagingItemsContent2, which also asks the adapter
 * for the next page when the last loaded item is shown.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class PagingLazyColumnContent(
    private val headerContent: (@Composable (PagingItems) -> Unit)?,
    private val pagingItems: PagingListAdapter<Any>,
    private val keyMapper: ((Any) -> Any)?,
    private val retryContent: (@Composable (PagingItems) -> Unit)?,
    private val itemScope: RetryStateImpl,
    private val placeholderContent: (@Composable () -> Unit)?,
    private val itemContent: @Composable (Any?) -> Unit,
    private val loadingContent: (@Composable (PagingItems) -> Unit)?,
    private val errorContent: (@Composable (PagingItems) -> Unit)?,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        if (headerContent != null) {
            lazyListScope.item { PagingItemWrapper(headerContent, itemScope).invoke(this) }
        }

        val itemsLambda = PagingItemsContent(placeholderContent, itemContent)
        val itemCount = pagingItems.pagedItems.size
        // Keys are given only when a keyMapper is set; with a null key function, Compose keys rows
        // by position.
        val keyFun = if (keyMapper == null) {
            null
        } else {
            PlaceholderKeyMapper(pagingItems, keyMapper)
        }

        lazyListScope.items(itemCount, keyFun, { null }) { index ->
            PagingItemsContent2(itemsLambda, pagingItems).invoke(this, index)
        }

        // The row is read from appendState each time the list is built, so a Loading state adds a
        // loading row and an Error state adds an error row. Any other state adds nothing.
        when (pagingItems.appendState.value) {
            is LoadState.Loading -> {
                lazyListScope.item { LoadingStateItem(loadingContent, itemScope).invoke(this) }
            }
            is LoadState.Error -> {
                lazyListScope.item { ErrorStateItem(errorContent, itemScope).invoke(this) }
            }
            else -> {}
        }

        if (retryContent != null) {
            lazyListScope.item { RetryItem(retryContent, itemScope).invoke(this) }
        }
    }
}
