/*
 * Shows a collection of actions as a full-width sheet inside a modal dialog, below a header the
 * caller draws. Each action is drawn by itemContent and reported through onItemClick when its row
 * is tapped. The sheet holds no state of its own, so the caller decides when it is shown and
 * hidden.
 */
package app.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/** A sheet of actions under a header; tapping one reports it, tapping outside dismisses the sheet. */
@Composable
fun <T> ActionSheet(
    modifier: Modifier,
    header: @Composable () -> Unit,
    actions: Collection<T>,
    onItemClick: (T) -> Unit,
    onDismissRequest: () -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    // Dialog only asks to close through onDismissRequest; it stays on screen while ActionSheet is
    // composed, so the caller must stop composing it on dismiss and, if wanted, after onItemClick.
    Dialog(onDismissRequest) {
        Surface(modifier.fillMaxWidth(), color = MaterialTheme.colors.surface) {
            Column {
                header()
                // Rows follow the collection's iteration order, and an empty collection leaves
                // just the header; the clickable Box spans the full width, so a tap anywhere on a
                // row reports that action.
                actions.forEach { action ->
                    Box(Modifier.fillMaxWidth().clickable { onItemClick(action) }) { itemContent(action) }
                }
            }
        }
    }
}

/** The label row of an action-sheet item. */
@Composable
fun ActionSheetText(text: String) {
    // The padding sits inside the Text, so it sets each row's height and tap area.
    Text(text, Modifier.padding(horizontal = 20.dp, vertical = 14.dp), fontSize = 16.sp)
}

/** The header title's container. */
@Composable
fun TitleContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
