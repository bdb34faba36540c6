/*
 * When invoked, it passes UiAction.Cancel to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventCancel(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Cancel)
    }
}
