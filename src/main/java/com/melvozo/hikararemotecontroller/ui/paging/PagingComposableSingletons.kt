/*
 * Holds composable lambdas created once as object properties, so every caller reuses the same
 * instances.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.runtime.Composable

object PagingComposableSingletons {
    /**
     * Unlike the others, this lambda takes no PagingItems receiver, so it can be called without
     * one.
     */
    val progressIndicatorContent: @Composable () -> Unit = { ProgressIndicatorPreview() }
    val emptyMessageContent: @Composable PagingItems.() -> Unit = { PagingEmptyMessage() }
    val statusWithClickContent: @Composable PagingItems.() -> Unit = { PagingStatusWithClick(onClick = { retry() }) }
    val statusCardContent: @Composable PagingItems.() -> Unit = { PagingStatusCard(onRetry = { retry() }) }
    val loadingFooterContent: @Composable PagingItems.() -> Unit = { PagingLoadingFooter() }
}
