/*
 * When invoked, it passes UiAction.Retry to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventRetry(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Retry)
    }
}
