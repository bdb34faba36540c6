package app.controller2

import app.remote.UiAction
import com.melvozo.hikararemotecontroller.beans.Effect

class EmitEventSetTime31(
    private val callback: (UiAction) -> Unit
) : () -> Unit {
    /**
     * Always sends SetTime(EFFECT_SV, ACTION_UP, 0); all three arguments are fixed.
     */
    override fun invoke() {
        callback(UiAction.SetTime(Effect.EFFECT_SV, Effect.ACTION_UP, 0))
    }
}
