/*
 * When invoked, it passes UiAction.Back to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventBack(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Back)
    }
}
