/*
 * Callback that sets the shared visibility state to false when invoked.
 */
package app.favorite.ui

import androidx.compose.runtime.MutableState

class DismissLambda(private val visible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visible.value = false
    }

}
