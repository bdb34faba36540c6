/*
 * ProgressImpl's Canvas calls this while drawing, so it reads the animated progress on each frame.
 */
package app.ui.multiselect

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate

/**
 * Draws the spinner bars: 13 bars rotated around the center, each faded
 * according to the animated progress.
 */
internal class SpinnerDrawLambda(
    private val progress: Animatable<Float, *>,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Each bar starts on a horizontal line right of the center, BarCornerInset out, and
            // rotation about the center places it.
            val start = center + Offset(BarCornerInset.toPx(), 0f)
            repeat(13) { index ->
                val end = Offset(start.x + BarLength.toPx(), start.y)
                // Example: at progress 0, bar 0 has alpha 0 and bar 12 has alpha 12/13, and as
                // progress climbs each bar brightens, then wraps to 0.
                val alpha = ((progress.value + index) % 13) / 13f
                // 27.692308 is 360/13, which spaces the bars evenly, and the -90 offset puts bar 0
                // straight up.
                rotate(degrees = 360f - 27.692308f * index - 90f, pivot = center) {
                    drawLine(
                        color = color.copy(alpha = alpha),
                        start = start,
                        end = end,
                        strokeWidth = BarStrokeWidth.toPx(),
                        cap = StrokeCap.Round,
                    )
                }
            }
        }
    }
}
