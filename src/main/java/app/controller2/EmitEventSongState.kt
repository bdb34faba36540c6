/*
 * Chooses one UiAction from the state captured at construction and hands it to the callback. Later
 * state changes need a new instance.
 */
package app.controller2

import app.remote.UiAction

class EmitEventSongState(
    private val callback: (UiAction) -> Unit,
    private val state: ControllerViewState
) : () -> Unit {
    override fun invoke() {
        callback(
            when {
                // The checks run in order: a song with status 1 gives Dismiss, no song gives
                // Reset, and any other status gives Expand.
                state.currentSongInfo != null && state.songStatus == 1 -> UiAction.Dismiss
                state.currentSongInfo == null -> UiAction.Reset
                else -> UiAction.Expand
            }
        )
    }
}
