package app.window

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Before API 30: a transparent status bar that the content draws under, set with the
 * system UI visibility flags.
 */
object LegacyStatusBarStyler {
    /** [lightStatusBar] gives dark icons for a light background. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun apply(window: Window, lightStatusBar: Boolean) {
        // A translucent status bar lays its own scrim over the colour, so it is cleared before the
        // colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect while the window draws the bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps the insets
        // steady.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (lightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Replaces every visibility flag set before; nothing is merged.
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
    }
}
