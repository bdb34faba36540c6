package app.controller2

import app.remote.UiAction

class EmitEventSetTime32(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    /**
     * Always sends SetTime(3, 2, 0); all three arguments are fixed.
     */
    override fun invoke() {
        callback(UiAction.SetTime(3, 2, 0))
    }
}
