/*
 * Supplies default dp sizes, the colour and the inactive alpha for a dot indicator. It also
 * provides a composable that turns these defaults into a DotIndicatorPainter shown by an Image.
 * The painter is remembered and is rebuilt only when the index range, the active index or the
 * density changes.
 */
package app.webview

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

object DotIndicatorDefaults {
    val dotDiameter: Float = 4f
    val dotSpacing: Float = 2.5f
    val dotCornerRadius: Float = 10f
    val dotColor: Color = Color.White
    /**
     * The painter reads this value and dotColor directly, rather than receiving them as arguments.
     */
    val inactiveAlpha: Float = 0.3F

    /**
     * Draws one dot per index from [minIndex] to [maxIndex], highlighting towards [activeIndex].
     */
    @Composable
    fun DotIndicator(
        modifier: Modifier,
        minIndex: Int,
        maxIndex: Int,
        activeIndex: Int
    ) {
        val density = LocalDensity.current
        // Density is a remember key, so a density change converts the dp constants to pixels
        // again.
        val painter = remember(minIndex, maxIndex, activeIndex, density) {
            DotIndicatorPainter(
                dotSize = with(density) { dotDiameter.dp.toPx() },
                cornerRadius = with(density) { dotSpacing.dp.toPx() },
                bottomInset = with(density) { dotCornerRadius.dp.toPx() },
                minIndex = minIndex,
                maxIndex = maxIndex,
                activeIndex = activeIndex
            )
        }
        // The painter reports no intrinsic size, so the modifier must give the image its size.
        Image(painter = painter, contentDescription = null, modifier = modifier)
    }
}
