/*
 * Draws one rounded bar per index across the full width. Each bar is vertically centred and gets
 * shorter towards the middle index. Bars from the middle through to the active index are opaque,
 * and the others use the inactive alpha.
 */
package app.webview

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope

class DotIndicatorPainter(
    private val dotSize: Float,
    private val cornerRadius: Float,
    private val bottomInset: Float,
    minIndex: Int,
    private val maxIndex: Int,
    private val activeIndex: Int,
) : Painter() {

    private val dotCount = maxIndex - minIndex + 1
    private val midIndex = dotCount / 2

    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        repeat(dotCount) { indexFromStart ->
            val dotX = indexFromStart * (dotSize + (size.width - dotCount * dotSize) / (dotCount - 1))
            val dotY = dotPosition(this, indexFromStart)
            val dotColor = DotIndicatorDefaults.dotColor
            // Dots between the middle and the active index are drawn fully opaque.
            val alpha =
                if (when {
                        activeIndex == midIndex -> indexFromStart == activeIndex
                        activeIndex < midIndex -> indexFromStart <= midIndex && activeIndex <= indexFromStart
                        activeIndex > midIndex -> indexFromStart <= activeIndex && midIndex <= indexFromStart
                        else -> false
                    }
                ) 1f else DotIndicatorDefaults.inactiveAlpha
            drawRoundRect(
                color = dotColor,
                topLeft = Offset(dotX, dotY),
                size = Size(dotSize, size.height - dotPosition(this, indexFromStart) * 2),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                alpha = alpha,
            )
        }
    }

    // Top offset of the dot at [indexFromStart]; its height shrinks by twice this amount.
    private fun dotPosition(scope: DrawScope, indexFromStart: Int): Float {
        // With minIndex 0, by is the distance to the nearer end, so the end dots have offset 0 and
        // full height.
        val by = if (indexFromStart > midIndex) maxIndex - indexFromStart else indexFromStart
        // This scales the horizontal step by the ratio of the usable height to the width.
        val pad = (scope.size.height - bottomInset) / scope.size.width
        return (dotSize + (scope.size.width - dotCount * dotSize) / (dotCount - 1)) * by * pad
    }
}
