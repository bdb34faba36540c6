/*
 * When invoked, it passes UiAction.Refresh to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventRefresh(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Refresh)
    }
}
