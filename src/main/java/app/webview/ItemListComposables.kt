/*
 * Renders a one-line, horizontally scrolling strip of selectable list items on a grey bar, with a
 * separator between neighbouring items. renderItemList builds the bar and hands the list, the
 * click callback and the item content to LazyRowBuilder. By default each item shows its text()
 * through menuLabelContent. renderOptionalList feeds the bar from an ItemSource, taken from the
 * composition local when none is passed, and draws nothing when that source is null.
 */
package app.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Item source provided to renderOptionalList when no source is passed in
internal val emptyProvider = staticCompositionLocalOf<ItemSource?> { null }

internal val itemHeight = 30.dp

private val labelStyle = TextStyle(fontSize = 15.sp)

val menuLabelContent: @Composable (ListItem) -> Unit =
    { item ->
        renderText(item.text())
    }

private val backgroundColor = Color(0xFF808080)
private val contentColor = Color.White

@Composable
fun <T : ListItem> renderItemList(
    list: List<T>,
    itemContent: @Composable (T) -> Unit = menuLabelContent,
    onItemClick: (T) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth().height(itemHeight),
        color = backgroundColor,
        contentColor = contentColor
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            ProvideTextStyle(labelStyle) {
                // LazyRowBuilder serves as the LazyRow content lambda, so items and separators are
                // emitted as lazy entries.
                LazyRow(content = LazyRowBuilder(list, onItemClick, itemContent))
            }
        }
    }
}


/**
 * The default is read at each call, so any enclosing provider of emptyProvider supplies the source
 * here.
 */
@Composable
fun renderOptionalList(items: ItemSource? = emptyProvider.current) {
    if (items != null) {
        // Every click is forwarded to select on the same source that supplied the list.
        renderItemList(
            list = items.getItems(),
            onItemClick = { item -> items.select(item) }
        )
    }
}

@Composable
fun renderText(text: String) {
    Text(text = text)
}

@Composable
fun renderSeparator() {
    Text(text = " > ")
}
