package ui.interactive

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvozo.hikararemotecontroller.network.beans.LyricInfo

/**
 * Shows only the lyric text; the caller supplies layout through the modifier.
 */
/** The lyric lines as one text, under the name the composable reads. */
private val LyricInfo.text get() = getText()

@Composable
fun LyricText(modifier: Modifier = Modifier, lyricInfo: LyricInfo) {
    Text(text = lyricInfo.text, modifier = modifier)
}
