/*
 * Holds replaceable default composable slots for paging UI in one shared object. Slots typed with
 * a PagingItems receiver wire their retry or click callback to that receiver's retry(), while the
 * rest take no receiver. Every property is a var in a single object, so assigning one changes that
 * default for every later reader in the process.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.runtime.Composable

internal object PagingComposables {
    var indicatorLambda: @Composable () -> Unit = {
        ProgressIndicatorPreview()
    }
    /**
     * The retry() inside the callback resolves to the PagingItems receiver this lambda is invoked
     * on, not to anything captured when the object is created.
     */
    var actionLambda: @Composable PagingItems.() -> Unit = {
        PagingStatusCard(
            onRetry = {
                retry()
            }
        )
    }
    var dividerLambda: @Composable () -> Unit = {
        ProgressIndicatorPreview()
    }
    var emptyLambda: @Composable PagingItems.() -> Unit = {
        PagingStatusWithClick(onClick = { retry() })
    }
    var errorLambda: @Composable PagingItems.() -> Unit = {
        PagingStatusCard(onRetry = { retry() })
    }
    var footerLambda: @Composable PagingItems.() -> Unit = {
        PagingEmptyMessage()
    }
    var headerLambda: @Composable PagingItems.() -> Unit = {
        PagingStatusWithClick(onClick = { retry() })
    }
    var itemLambda: @Composable PagingItems.() -> Unit = {
        PagingLoadingFooter()
    }
    var itemsLambda: @Composable () -> Unit = {
        ProgressIndicatorPreview()
    }
    var loadingLambda: @Composable PagingItems.() -> Unit = {
        PagingEmptyMessage()
    }
    var progressLambda: @Composable PagingItems.() -> Unit = {
        PagingLoadingFooter()
    }
    var retryLambda: @Composable PagingItems.() -> Unit = {
        PagingStatusCard(onRetry = { retry() })
    }
    var separatorLambda: @Composable PagingItems.() -> Unit = {
        PagingLoadingFooter()
    }
    var spacerLambda: @Composable PagingItems.() -> Unit = {
        PagingEmptyMessage()
    }
    var statusLambda: @Composable PagingItems.() -> Unit = {
        PagingStatusWithClick(onClick = {
            retry()
        })
    }
}
