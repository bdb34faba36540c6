/*
 * Draws one full-width tappable row with a name on the left and an arrow icon on the right; the
 * song table screen uses it for each tab entry.
 */
package app.singer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvozo.hikara_remote_controller.R

@Composable
fun SingerRow(
    singerName: String,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding in the chain, taps on the padded border also count,
    // and heightIn keeps the row at least 35 dp tall even for short text.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp)
            .heightIn(min = 35.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text all width left over, which pushes the icon to the right edge.
        Text(text = singerName, modifier = Modifier.weight(1f), fontSize = 16.sp)
        // A null description marks the arrow as decorative, so accessibility services read only
        // the name.
        Image(
            painter = painterResource(R.drawable.ic_next),
            contentDescription = null,
        )
    }
}
