package app.controller2

import app.remote.UiAction
import com.melvozo.hikararemotecontroller.beans.Effect
import kotlin.jvm.internal.Lambda

/**
 * Forwards a fixed SetTime(EFFECT_KEY, ACTION_UP) action each time it is invoked.
 */
class FirstActionLambda(
    private val onAction: (UiAction) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction(UiAction.SetTime(Effect.EFFECT_KEY, Effect.ACTION_UP))
    }
}
