package app.controller2

import androidx.compose.runtime.Composable
import app.remote.UiAction

/** The controller tiles under the file's name, as the controller route calls them. */
object ControllerScreens {
    /**
     * The full name picks the top-level function, not this member. Without it the call would
     * recurse.
     */
    @Composable
    fun ControllerScreen(viewState: ControllerViewState, onAction: (UiAction) -> Unit) =
        app.controller2.ControllerScreen(viewState, onAction)
}
