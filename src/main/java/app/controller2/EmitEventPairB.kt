package app.controller2

import app.remote.UiAction

class EmitEventPairB(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    /**
     * Sends two actions in fixed order: SetTime(2, 2, 0), then SetTime(1, 2, 0).
     */
    override fun invoke() {
        callback(UiAction.SetTime(2, 2, 0))
        callback(UiAction.SetTime(1, 2, 0))
    }
}
