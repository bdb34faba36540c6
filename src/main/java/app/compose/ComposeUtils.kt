package app.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.core.UpgradeGlobals
import app.core.UpgradeObserver

object ComposeUtils {
    /** Shows [content], and the app's upgrade notice over it while the screen is started. */
    @Composable
    fun UpgradeScaffold(content: @Composable () -> Unit) {
        val activity = LocalContext.current as Activity
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = UpgradeObserver(activity, null, false)
            UpgradeGlobals.upgradeCheck.observe(lifecycleOwner, observer)
            onDispose { UpgradeGlobals.upgradeCheck.removeObserver(observer) }
        }
        content()
    }
}
