/*
 * Renders a title string centered vertically at the start of its slot, with 10 dp of padding on
 * each horizontal side.
 */
package app.webview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TitleText(title: String) {
    Text(title, modifier = Modifier.wrapContentSize(Alignment.CenterStart).padding(horizontal = 10.dp))
}
