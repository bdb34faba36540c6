/*
 * Captures the arguments of one ControllerScreen call so the composable can be invoked again later
 * with a new Composer, reusing the stored state, modifier, action callback and flag masks.
 */
package app.controller2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.remote.UiAction
import kotlin.jvm.internal.Lambda

class ControllerScreenLambda(
    private val `$state`: ControllerViewState,
    private val `$modifier`: Modifier,
    private val `$onAction`: (UiAction) -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored change mask is or-ed with 1 so the repeated call always has its lowest bit
        // set; the default mask passes through unchanged.
        ControllerScreen(
            state = `$state`,
            modifier = `$modifier`,
            onAction = `$onAction`,
            `$composer` = composer,
            `$changed` = `$changed` or 1,
            `$default` = `$default`,
        )
    }
}
