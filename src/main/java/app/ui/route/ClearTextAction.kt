/*
 * Callable that resets a shared string state to empty, so every reader of that state shows blank
 * text.
 */
package app.ui.route

import androidx.compose.runtime.MutableState

// 清除文字的動作
class ClearTextAction(private val valueState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        valueState.value = ""
    }
}
