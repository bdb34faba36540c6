/*
 * Composable that passes its modifier and click callback straight through to
 * SongTableFloatingButton.
 */
package songtable.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ModifierWrapperContent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    SongTableFloatingButton(modifier = modifier, onClick = onClick)
}
