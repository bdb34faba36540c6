/*
 * Wraps a no-argument callback as a keyboard action, ignoring the scope.
 */
package app.dialog

import androidx.compose.foundation.text.KeyboardActionScope

class CallbackInvoker(private val callback: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        callback()
    }
}
