package app.webview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The gap between the two copies of a scrolling marquee's content.
 */
val marqueeSpacer: @Composable () -> Unit = { Spacer(Modifier.width(40.dp)) }
