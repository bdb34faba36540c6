/*
 * Wraps an action callback as a no-argument function, sending SetTime with the effect key and the
 * down action on each call.
 */
package app.controller2

import app.remote.UiAction
import com.melvozo.hikararemotecontroller.beans.Effect
import kotlin.jvm.internal.Lambda

/**
 * Same as FirstActionLambda, but sends SetTime(EFFECT_KEY, ACTION_DOWN).
 */
class SecondActionLambda(
    private val onAction: (UiAction) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction(UiAction.SetTime(Effect.EFFECT_KEY, Effect.ACTION_DOWN))
    }
}
