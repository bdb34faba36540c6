/*
 * Composable that shows the settings list screen with a callback that navigates the host
 * controller to whatever route string the list passes back. The controller is fixed at
 * construction, so every route the list emits goes to that one controller.
 */
package app.ui.route

import settings.SettingsScreen as SettingsListScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class ControllerComposable(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        SettingsListScreen(
            NavigateToRouteLambda(
                navController = navController
            )
        )
    }
}
