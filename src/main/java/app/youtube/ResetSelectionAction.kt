/*
 * Resets the selection: inverted is turned off, enabled is turned on and all selected keys are
 * cleared.
 */
package app.youtube

import app.ui.multiselect.SelectionState

class ResetSelectionAction(
    private val viewModel: SelectionState
) : () -> Unit {
    override fun invoke() {
        viewModel.inverted.value = false
        viewModel.enabled.value = true
        viewModel.selectedKeys.clear()
    }
}
