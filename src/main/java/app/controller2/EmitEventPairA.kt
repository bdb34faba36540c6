package app.controller2

import app.remote.UiAction

class EmitEventPairA(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    /**
     * Sends two actions in fixed order: SetTime(2, 1, 0), then SetTime(1, 1, 0).
     */
    override fun invoke() {
        callback(UiAction.SetTime(2, 1, 0))
        callback(UiAction.SetTime(1, 1, 0))
    }
}
