/*
 * Wraps screen content so the upgrade prompt can appear over it: while in composition it observes
 * the global upgrade check with an observer bound to the current activity.
 */
package app.scaffold

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.core.UpgradeGlobals
import app.core.UpgradeObserver

object ComposeUtils {
    /**
     * Shows the app-upgrade prompt over a single-route screen, as MainActivity does, while the
     * content is on screen.
     */
    @Composable
    fun UpgradeScaffold(content: @Composable () -> Unit) {
        // The cast requires the composition to be hosted by a ComponentActivity; any other Context
        // throws ClassCastException.
        val activity = LocalContext.current as ComponentActivity
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = UpgradeObserver(activity, null, true)
            UpgradeGlobals.upgradeCheck.observe(lifecycleOwner, observer)
            // Removing on dispose, including when the lifecycle owner changes and the effect
            // restarts, keeps one observer per owner.
            onDispose { UpgradeGlobals.upgradeCheck.removeObserver(observer) }
        }
        content()
    }
}
