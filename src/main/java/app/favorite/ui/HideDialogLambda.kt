/*
 * Callback that hides the dialog by setting the shared visibility flag false.
 */
package app.favorite.ui

import androidx.compose.runtime.MutableState

class HideDialogLambda(private val visible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visible.value = false
    }

}
