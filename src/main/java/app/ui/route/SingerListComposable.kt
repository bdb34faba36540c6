package app.ui.route

import app.singer.SongTableScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Singer list destination: up pops the stack and picking an item opens its singer list.
 */
class SingerListComposable(
    private val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Paths are built under "song_table", so singer lists stay in that section.
     */
    private val route: Route = Route.SongTableRoute

    override fun invoke(
        composable: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The up and open callbacks are created new on each recomposition, which can stop the
        // screen from skipping.
        SongTableScreen(
            navigateUp = NavigateUpRef(
                navigator = navController
            ),
            navigateTo = NavigateSingerListLambda(
                navController = navController,
                route = route
            ),
            composer = composer,
            changed = 0
        )
    }
}
