/*
 * Callable that stores each string it receives in the shared state, such as the name field's text.
 */
package app.ui.route

import androidx.compose.runtime.MutableState

class StringStateSetter(val valueState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
