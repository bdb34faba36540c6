/*
 * When invoked, it passes UiAction.Collapse to the wrapped callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventCollapse(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.Collapse)
    }
}
