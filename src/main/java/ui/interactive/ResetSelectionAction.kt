/*
 * Callback that clears the toolbar selection by writing null into the shared tab state. It then
 * drops focus without forcing it.
 */
package ui.interactive

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class ResetSelectionAction : () -> Unit {
    val focusManager: FocusManager
    val selectedTab: MutableState<ToolbarTab?>
    override fun invoke() {
        selectedTab.value = null
        focusManager.clearFocus(false)
    }

    constructor(focusManager: FocusManager, selectedTab: MutableState<ToolbarTab?>) : super() {
        this.focusManager = focusManager
        this.selectedTab = selectedTab
    }
}
