/*
 * Wraps a fixed label as a composable callable that renders it through PagingText.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.runtime.Composable

class PagingLabelContent(private val label: String) {
    @Composable
    operator fun invoke() {
        PagingText(text = label)
    }
}
