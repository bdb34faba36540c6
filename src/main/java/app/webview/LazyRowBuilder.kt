/*
 * Fills a LazyListScope from a list, alternating item entries and separators. For three items it
 * emits item, separator, item, separator, item: five entries in all, with nothing after the last.
 */
package app.webview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class LazyRowBuilder<T : ListItem>(
    private val list: List<T>,
    private val onItemClick: (T) -> Unit,
    private val itemContent: @Composable (T) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        list.forEachIndexed { index, item ->
            lazyRow.item(content = LazyItemContent(onItemClick, item, itemContent))
            // Separator between two items, none after the last one
            if (index < list.size - 1) {
                lazyRow.item {
                    renderSeparator()
                }
            }
        }
    }
}
