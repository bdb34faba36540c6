/*
 * Adapts a composable taking PagingItems to a lazy-item call, passing the stored RetryStateImpl
 * each time.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PagingItemWrapper(
    private val content: @Composable (PagingItems) -> Unit,
    private val item: RetryStateImpl
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        content(item)
    }
}
