/*
 * Callable that writes each float it receives into the shared state it was built with.
 */
package app.ui.route

import androidx.compose.runtime.MutableState

class FloatStateSetter(val valueState: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        valueState.value = value
    }
}
