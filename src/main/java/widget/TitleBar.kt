/*
 * Lays out a top bar with two stacked lines, each in its own top-bar slot: the title at 18 sp and
 * the subtitle at 12 sp, 4 dp apart. The column is inset 20 dp at each side and 7 dp from the
 * bottom.
 */
package widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.webview.TopBars

/** A screen's top bar with a title over a smaller subtitle, laid out like the controller's. */
@Composable
fun TitleBar(title: String, subtitle: String) {
    TopBars.TopBarLayout {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 7.dp)) {
            TopBars.TopBarSlot { Text(title, fontSize = 18.sp) }
            Spacer(modifier = Modifier.height(4.dp))
            TopBars.TopBarSlot { Text(subtitle, fontSize = 12.sp) }
        }
    }
}
