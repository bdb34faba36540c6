package ui.systembar

import androidx.compose.ui.graphics.Color

/**
 * The caller supplies the transform, so each caller decides how the colour is compensated when
 * dark icons are not reported as applied.
 */
interface SystemBarStyler {
    /**
     * Applies [navigationColor] to the navigation bar.
     *
     * @param darkIcons Whether dark navigation bar icons are requested.
     * @param contrastEnforced Value for the window's navigation bar contrast enforcement (API 29+).
     * @param transformColorForLightContent Applied to [navigationColor] when dark icons are requested
     * but the window does not report them as applied.
     */
    fun styleSystemBars(
        navigationColor: Color,
        darkIcons: Boolean,
        contrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )
}
