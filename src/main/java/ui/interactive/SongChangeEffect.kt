package ui.interactive

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

/**
 * Runs when a song starts or the queue runs empty: with no song to interact with, the open panel
 * is closed and the keyboard focus dropped.
 */
class SongChangeEffect(
    val focusManager: FocusManager,
    val songState: State<InteractiveViewState>,
    val selectedPanel: MutableState<ToolbarTab?>
) {
    fun run() {
        // Only an empty queue resets the panel and focus; a newly started song leaves both as they
        // are.
        if (readState(songState).oblaFenInfo == null) {
            ResetSelectionAction(focusManager, selectedPanel)()
        }
    }
}
