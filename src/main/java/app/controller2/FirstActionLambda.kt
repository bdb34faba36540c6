package app.controller2

import app.remote.UiAction
import kotlin.jvm.internal.Lambda

/**
 * Forwards a fixed SetTime(6, 1) action each time it is invoked.
 */
class FirstActionLambda(
    private val onAction: (UiAction) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction(UiAction.SetTime(6, 1))
    }
}
