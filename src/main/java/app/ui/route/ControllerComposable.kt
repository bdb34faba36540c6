package app.ui.route

import app.ui.route.SettingsListScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/**
 * Controller destination showing the settings list, where each entry navigates by its route
 * string.
 */
class ControllerComposable(
    private val navController: NavHostController
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        composable: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int
    ) {
        // Passing zero for both flags makes the list recompose every time with no skipping.
        SettingsListScreen(
            NavigateToRouteLambda(
                navController = navController
            ),
            composer,
            0,
            0
        )
    }
}
