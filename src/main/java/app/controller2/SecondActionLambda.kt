package app.controller2

import app.remote.UiAction
import kotlin.jvm.internal.Lambda

/**
 * Same as FirstActionLambda, but sends SetTime(6, 2).
 */
class SecondActionLambda(
    private val onAction: (UiAction) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction(UiAction.SetTime(6, 2))
    }
}
