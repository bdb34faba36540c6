package app.window

import android.graphics.Color
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * API 30 and later: a transparent status bar that the content draws under.
 */
@RequiresApi(30)
object StatusBarStyler30 {
    /** [lightStatusBar] gives dark icons for a light background. */
    @JvmStatic
    fun apply(window: Window, lightStatusBar: Boolean) {
        window.setDecorFitsSystemWindows(false)
        window.statusBarColor = Color.TRANSPARENT
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        window.decorView.windowInsetsController?.setSystemBarsAppearance(if (lightStatusBar) light else 0, light)
    }
}
