/*
 * Builds a modifier that pads the bottom using insets read through LocalWebAppTheme, converted
 * with the current density. It reads composition locals, so it can only be called from a
 * composable.
 */
package app.webview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets as LocalWebAppTheme

// Bottom padding: the difference of the two areas minus the row height, never negative.
object ComposedOffsetModifier {
    @Composable
    fun apply(base: Modifier): Modifier {
        val density = LocalDensity.current
        val theme = LocalWebAppTheme.current
        // Both bottoms are in pixels, so they are converted to dp inside with(density). For
        // example, an ime bottom of 300dp and a navigationBars bottom of 48dp give 252dp minus
        // rowHeight, or 0dp if rowHeight is larger.
        val amount = with(density) {
            val outerBottom = theme.ime.bottom.toDp()
            val innerBottom = theme.navigationBars.bottom.toDp()
            (outerBottom - innerBottom - rowHeight.dp).coerceAtLeast(0.dp)
        }
        return base.padding(bottom = amount)
    }
}
