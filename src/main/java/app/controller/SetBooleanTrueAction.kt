/*
 * Callback that sets the given Compose state to true, which recomposes anything that reads it.
 */
package app.controller

import androidx.compose.runtime.MutableState

class SetBooleanTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = true }
}
