/*
 * Builds one lazy-row entry: a clickable Box around itemContent(item), whose click calls
 * onItemClick with that same item through ItemClickAction.
 */
package app.webview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun <T : ListItem> LazyItemContent(
    onItemClick: (T) -> Unit,
    item: T,
    itemContent: @Composable (T) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.clickable(onClick = ItemClickAction(onItemClick, item))
    Box(modifier = modifier) {
        itemContent(item)
    }
}
