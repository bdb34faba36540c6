/*
 * When invoked, it passes UiAction.Submit to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventSubmit(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Submit)
    }
}
