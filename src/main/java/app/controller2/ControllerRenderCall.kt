/*
 * Holds a view state, modifier and action callback so that ControllerMenu can be rendered later by
 * calling the object.
 */
package app.controller2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.remote.UiAction

class ControllerRenderCall(
    private val state: ControllerViewState,
    private val modifier: Modifier,
    private val onEvent: (UiAction) -> Unit
) {
    /**
     * invoke is itself composable, so it can only be called from inside composition.
     */
    @Composable
    operator fun invoke() {
        ControllerMenu(
            viewState = state,
            modifier = modifier,
            onAction = onEvent
        )
    }
}
