/*
 * Composable wrapper that shows the placeholder screen and wires its action to a system back press
 * through the stored owner. A null owner leaves that action doing nothing, so the placeholder can
 * still render without one.
 */
package app.ui.route

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class BackHandlerComposable(
    private val backHandler: OnBackPressedDispatcherOwner?
) {

    @Composable
    operator fun invoke() {
        ShowPlaceholder(
            BackDispatchAction(
                backHandler = backHandler
            )
        )
    }
}
