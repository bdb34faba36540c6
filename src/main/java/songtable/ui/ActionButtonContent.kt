/*
 * Composable that forwards a click callback unchanged to ActionButton and adds nothing else.
 */
package songtable.ui

import androidx.compose.runtime.Composable
import selrovex.YoutubeSelroVexComposables.ActionButton

@Composable
fun ActionButtonContent(onClick: () -> Unit) {
    ActionButton(
        onClick = onClick,
    )
}
