/*
 * When invoked, it passes UiAction.Close to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventClose(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Close)
    }
}
