/*
 * Confirm handler that turns the current SelectionState into a string list when clicked and hands
 * it to onSelected.
 */
package app.ui.dialog

import app.ui.multiselect.SelectionState
import kotlin.jvm.internal.Lambda

class SubmitSelectionAction(
    val onSelected: (List<String>) -> Unit,
    val selection: SelectionState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onSelected(selection.toStringList())
    }
}
