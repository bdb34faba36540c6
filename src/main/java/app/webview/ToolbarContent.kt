/*
 * Lays out a toolbar row: caller-supplied content on the left, a 1 dp divider, and a 24 dp close
 * icon on the right, all inside 10 dp of vertical padding. A click anywhere on the content area
 * calls onPrevClick, and a click on the icon calls onNextClick. Both callbacks go straight to
 * clickable, so the caller decides what each click does.
 */
package app.webview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R

@Composable
fun ToolbarContent(onPrevClick: () -> Unit, onNextClick: () -> Unit, content: @Composable() () -> Unit) {
    Box(modifier = Modifier
            .padding(vertical = 10.dp)) {
        // Intrinsic height keeps the fillMaxHeight separator as tall as the row content
        Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.CenterVertically
                ) {
            // weight(1f) gives the content all the width left after the divider and icon, which
            // pushes the icon to the end of the row.
            Box(modifier = Modifier
                .weight(1f)
                .clickable(onClick = onPrevClick)) {
                content.invoke()
            }
            // fillMaxHeight resolves against the row's intrinsic minimum height, so the divider
            // matches the tallest child.
            Spacer(modifier = Modifier.width(1.dp).fillMaxHeight().background(dividerColor))
            Box(modifier = Modifier
                .padding(horizontal = 6.dp)
                .clickable(onClick = onNextClick)) {
                Image(
                                painter = painterResource(id = R.drawable.ic_close_black_24),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center).size(24.dp))
            }
        }
    }
}
