package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import app.webview.renderOptionalList

/**
 * Places [topBar] at the top over the full width and gives [content] the remaining height
 * below it.
 */
@Composable
fun SubcomposeScaffold(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    SubcomposeLayout(modifier) { constraints ->
        val topBarPlaceables = subcompose(ScaffoldSlot.TopBar) { topBar?.invoke() }.map {
            // The top bar is forced to the full width, but its height may shrink to zero.
            it.measure(constraints.copy(minWidth = constraints.maxWidth, minHeight = 0))
        }

        // With no top bar or no children, the height is zero and content gets the full height.
        val topBarHeight = topBarPlaceables.maxOfOrNull { it.height } ?: 0
        // Example: maxHeight 800 with a 56 tall top bar leaves 744 for content.
        val contentHeight = constraints.maxHeight - topBarHeight

        val contentPlaceables = subcompose(ScaffoldSlot.Content) { content() }.map {
            it.measure(constraints.copy(minHeight = 0, maxHeight = contentHeight))
        }

        // The layout always takes the full maximum size regardless of the children's sizes.
        layout(constraints.maxWidth, constraints.maxHeight, emptyMap(), PlaceablesLayout(contentPlaceables, topBarPlaceables, topBarHeight))
    }
}

/**
 * Scaffold with a [topBar] slot; below it, [bottomBar] and then [content] are stacked in a column.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = { renderOptionalList() },
    content: @Composable () -> Unit
) {
    SubcomposeScaffold(
        modifier = modifier,
        topBar = topBar
    ) {
        Column {
            // A null bottom bar is skipped; the default draws the item source provided above (the
            // song table's breadcrumb trail), and nothing where none is provided.
            bottomBar?.invoke()
            content()
        }
    }
}
