/*
 * Styles the navigation bar of one window. It sets the light-icons flag through an insets
 * controller, then contrast enforcement on API 29 and later, then the bar colour. The colour goes
 * through the transform when dark icons were requested but the controller does not report them.
 * With a null window each step is skipped.
 */
package ui.systembar

import androidx.core.view.WindowInsetsControllerCompat
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class SystemBarColorApplier(
    view: View,
    private val window: Window?,
) : SystemBarStyler {
    /**
     * Null exactly when window is null.
     */
    private val windowInsetsController = window?.let { WindowInsetsControllerCompat(it, view) }

    override fun styleSystemBars(
        navigationColor: Color,
        darkIcons: Boolean,
        contrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        windowInsetsController?.isAppearanceLightNavigationBars = darkIcons
        // The contrast-enforcement property exists only from API 29, so older versions skip it.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.isNavigationBarContrastEnforced = contrastEnforced
        }
        window?.let { window ->
            // Dark icons were requested but are not reported as applied, so adjust the colour instead.
            val finalNavigationColorToSet =
                if (darkIcons && windowInsetsController?.isAppearanceLightNavigationBars != true) {
                    transformColorForLightContent(navigationColor)
                } else {
                    navigationColor
                }
            window.navigationBarColor =
                finalNavigationColorToSet.toArgb()
        }
    }
}
