/*
 * Selects a toolbar tab by writing it into the given Compose state.
 */
package ui.interactive

import androidx.compose.runtime.MutableState

class StateSetter(val state: MutableState<ToolbarTab>) : (ToolbarTab) -> Unit {
    override fun invoke(tab: ToolbarTab) {
        state.value = tab
    }
}
