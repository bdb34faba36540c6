package ui.systembar

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Helpers for styling the system navigation bar from Compose.
 */
object SystemBarsProvider {
    // Translucent black laid over a colour that needs more contrast.
    val scrimColor = Color(0f, 0f, 0f, 0.3f)
    /**
     * Lays 30% black over the colour, so white becomes about (0.7, 0.7, 0.7).
     */
    val colorTransform: (Color) -> Color = { color ->
        scrimColor.compositeOver(color)
    }

    /**
     * Remembers a [SystemBarColorApplier] for the window hosting the current view:
     * the dialog's window when the view sits in a dialog, otherwise the window of
     * the enclosing activity (or none if there is no activity).
     *
     * The instance is recreated only when the view or the window changes.
     */
    @Composable
    fun rememberSystemBarStyler(): SystemBarColorApplier {
        val view = LocalView.current
        // A dialog has its own window, so it is checked before the activity's window.
        val window =
            (view.parent as? DialogWindowProvider)?.window ?: run {
                var context = LocalView.current.context
                var foundWindow: Window? = null
                // Unwraps contexts until an Activity is found. A context that is not a
                // ContextWrapper ends the search with no window.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        foundWindow = context.window
                        break
                    }
                    context = context.baseContext
                }
                foundWindow
            }
        return remember(view, window) {
            SystemBarColorApplier(view, window)
        }
    }
}
