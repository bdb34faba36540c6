package ui.interactive

import androidx.compose.runtime.MutableState

/**
 * Opens the panel of the chosen toolbar tab; null (the text field took focus) closes it.
 */
class PanelSelectHandler(val selectedPanel: MutableState<ToolbarTab?>) : (ToolbarTab?) -> Unit {
    override fun invoke(tab: ToolbarTab?) {
        // Null closes the panel. Choosing the tab that is already open keeps it open.
        selectedPanel.value = tab
    }
}
