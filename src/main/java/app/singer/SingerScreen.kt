/*
 * Lays out names as a centred two-column grid under a dimmed heading and reports which name was
 * tapped. SingerList splits the list into pairs and draws a divider above each pair. It hands each
 * name to SingerItem with a click callback that captures that name, so the caller receives the
 * tapped string itself.
 */
package app.singer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.webview.LoadingBar
import com.melvozo.hikara_remote_controller.R

/**
 * A list of singers laid out in two columns.
 */
@Composable
fun SingerList(
    list: List<String>,
    onSingerClick: (String) -> Unit,
) {
    Column(Modifier.padding(horizontal = 15.dp)) {
        // The heading uses the current content colour at 75% alpha, so it follows the theme but
        // reads lighter than the names.
        Text(
            text = stringResource(R.string.singer_04),
            modifier = Modifier.padding(vertical = 10.dp),
            color = LocalContentColor.current.copy(alpha = 0.75f),
        )

        Column(
            Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A simple two‑column grid for the list of singers.
            list.chunked(2).forEach { rowSingers ->
                Divider()
                // Five names give rows [a, b], [c, d] and [e]; the last row has one item, which
                // its 1f weight stretches across the full width.
                Row(Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                    rowSingers.forEachIndexed { index, singer ->
                        SingerItem(
                            modifier = Modifier.weight(1f),
                            name = singer,
                            onClick = { onSingerClick(singer) }
                        )
                        // This places a gap only between items: in a two-name row, index 0 is
                        // below lastIndex 1, so one 25 dp transparent bar appears, while a
                        // one-name row gets none.
                        if (index < rowSingers.lastIndex) {
                            LoadingBar(color = Color.Transparent, width = 25.dp)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SingerItem(modifier: Modifier, name: String, onClick: () -> Unit) {
    // The box has a fixed 30 dp height and centres the text, and the whole box, not just the text,
    // takes the tap.
    Box(
        modifier = modifier
            .height(30.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        val displayName =  name
        Text(text = displayName, fontSize = 16.sp)
    }
}
