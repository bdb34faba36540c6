package app.controller2

import app.remote.UiAction
import com.melvozo.hikararemotecontroller.beans.Effect

class EmitEventPairA(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    /**
     * Sends two actions in fixed order: SetTime(EFFECT_MV_WHITE, ACTION_UP, 0),
     * then SetTime(EFFECT_MV_BLACK, ACTION_UP, 0).
     */
    override fun invoke() {
        callback(UiAction.SetTime(Effect.EFFECT_MV_WHITE, Effect.ACTION_UP, 0))
        callback(UiAction.SetTime(Effect.EFFECT_MV_BLACK, Effect.ACTION_UP, 0))
    }
}
