/*
 * Draws a plain vertical bar, by default a 1 dp line in the theme's onSurface color at 12% alpha,
 * for use as a separator. The caller's modifier is applied first, then the height rule, then the
 * width, and the background color fills the resulting bounds.
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LoadingBar(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    width: Dp = 1.dp,
    height: Dp = 0.dp
) {
    // A zero height means the bar fills the available height
    val heightModifier = if (height.value != 0f) Modifier.height(height) else Modifier.fillMaxHeight()
    // A hairline width is drawn as a single pixel
    val targetWidth = if (width == Dp.Hairline) (1f / LocalDensity.current.density).dp else width
    // The background comes last so it paints exactly the sized area.
    Box(modifier = modifier
    .then(heightModifier)
    .width(targetWidth)
    .background(color))
}
