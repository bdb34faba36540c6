package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import kotlin.jvm.internal.Lambda

class PagingLazyColumnContent(
    private val headerContent: ((PagingItemsCallbacks, Composer, Int) -> Unit)?,
    private val pagingItems: PagingListAdapter<Any>,
    private val keyMapper: ((Any) -> Any)?,
    private val retryContent: ((PagingItemsCallbacks, Composer, Int) -> Unit)?,
    private val itemScope: PagingItemsCallbacks,
    private val placeholderContent: (Composer, Int) -> Unit,
    private val placeholderFlags: Int,
    private val itemContent: (Any, Composer, Int) -> Unit,
    private val loadingContent: (PagingItemsCallbacks, Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val errorContent: (PagingItemsCallbacks, Composer, Int) -> Unit,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    /**
     * Emits rows in a fixed order: optional header, one row per loaded item, then a loading or
     * error row, then an optional retry row.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        if (headerContent != null) {
            lazyListScope.item { PagingItemLambda(headerContent, itemScope).invoke(this, currentComposer, 0) }
        }

        val itemsLambda = PagingItemsLambda(placeholderContent, placeholderFlags, itemContent)
        // The row count is the current size of pagedItems, read once per invocation of this
        // builder.
        val itemCount = pagingItems.pagedItems.size
        // Without a key mapper, rows use index-based keys; with one, unloaded positions still get
        // a stable placeholder key.
        val keyFun = if (keyMapper == null) {
            null
        } else {
            PlaceholderKeyMapper(pagingItems, keyMapper)
        }

        // Every row reports a null content type, so all item rows share one reuse pool.
        lazyListScope.items(itemCount, keyFun, { null }) { index ->
            PagingItemsContent2(itemsLambda, pagingItems).invoke(this, index, currentComposer, 0)
        }

        // Only the append state picks the trailing row; any state other than Loading or Error adds
        // nothing.
        when (pagingItems.appendStateHolder.value) {
            is LoadState.Loading -> {
                lazyListScope.item { LoadingStateItem(loadingContent, itemScope, changedFlags).invoke(this, currentComposer, 0) }
            }
            is LoadState.Error -> {
                lazyListScope.item { ErrorStateItem(errorContent, itemScope, changedFlags).invoke(this, currentComposer, 0) }
            }
            else -> {}
        }

        if (retryContent != null) {
            lazyListScope.item { RetryItem(retryContent, itemScope).invoke(this, currentComposer, 0) }
        }
    }
}
