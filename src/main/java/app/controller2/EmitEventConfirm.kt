/*
 * When invoked, it passes UiAction.Confirm to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventConfirm(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Confirm)
    }
}
