/*
 * Sets the system bar colors to the given color, which defaults to the theme's primary color, and
 * draws nothing itself.
 */
package app.webview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
fun TintedIcon(color: Color = MaterialTheme.colors.primary) {
    val controller = com.google.accompanist.systemuicontroller.rememberSystemUiController()
    // The setter is remembered per controller and color. SideEffect runs it after every successful
    // composition, so the bars are set again on each recomposition and follow any color change.
    val effect = remember(controller, color) {
        {
            controller.setSystemBarsColor(
                color
            )
        }
    }
    SideEffect(effect)
}
