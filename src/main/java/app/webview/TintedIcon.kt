package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Applies the color through a side effect after every successful composition.
 */
@Composable
fun TintedIcon(color: Color = y0.h_2.a_5.current.a()) {
    val controller: ea.a_2 = ea.d_2.a()
    // Keyed on controller and color, so a new lambda is created only when one of them changes.
    val effect = remember(controller, color) {
        {
            ea.b_2.e(
                controller as ea.c_2,
                color
            )
        }
    }
    SideEffect(effect)
}
