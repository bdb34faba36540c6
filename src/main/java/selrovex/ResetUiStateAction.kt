/*
 * Sets the shared UI action state to Refresh on every call, whatever its previous value.
 */
package selrovex

import androidx.compose.runtime.MutableState

class ResetUiStateAction(
    private val uiState: MutableState<SelroVexAction>,
) : () -> Unit {
    override fun invoke() {
        uiState.value = SelroVexAction.Refresh
    }
}
