/*
 * When invoked, it sends UiAction.SelectIndex with the fixed index 4 to the callback.
 */
package app.controller2

import app.remote.UiAction

class EmitEventHeight4(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(UiAction.SelectIndex(4))
    }
}
