/*
 * Draws a horizontal progress bar on a canvas. A full-width track line is drawn first, then a line
 * for the progress fraction on top of it. In right-to-left layouts the bar is mirrored. The stroke
 * width is the canvas height, so sweep sets both the bar's height and its thickness.
 */
package app.webview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

val ringStrokeWidth = 2f

@Composable
fun Ring(
    progress: Float,
    modifier: Modifier = Modifier,
    sweep: Dp = ringStrokeWidth.dp,
    color: Color = MaterialTheme.colors.primary,
    trackColor: Color = color.copy(alpha = 0.24f),
) {
    Canvas(modifier = modifier.fillMaxWidth().height(sweep)) {
        // The line sits on the vertical center, so a stroke as thick as the canvas fills it
        // exactly.
        val strokeWidth = size.height
        drawRingSegment(1f, trackColor, strokeWidth)
        drawRingSegment(progress, color, strokeWidth)
    }
}

fun DrawScope.drawRingSegment(
    fraction: Float,
    color: Color,
    strokeWidth: Float,
) {
    val width = size.width
    val centerY = size.height / 2
    val ltr = layoutDirection == LayoutDirection.Ltr
    // In LTR the line runs from 0 to fraction*width. In RTL it starts at (1 - fraction)*width and
    // ends at the right edge, so fraction 0.25 on a 200px canvas gives 0 to 50 or 150 to 200.
    val barEnd = (if (ltr) fraction else 1f) * width
    drawLine(
        color = color,
        start = Offset((if (ltr) 0f else 1f - fraction) * width, centerY),
        end = Offset(barEnd, centerY),
        strokeWidth = strokeWidth,
    )
}
