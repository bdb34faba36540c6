/*
 * Composable that shows text through SongTableCountLabel, passing the modifier through unchanged.
 */
package songtable.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StringContentWrapper(
    modifier: Modifier,
    text: String,
) {
    SongTableCountLabel(modifier = modifier, text = text)
}
