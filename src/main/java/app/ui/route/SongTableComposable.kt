package app.ui.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Song table destination; the list and route callbacks both share this controller.
 */
class SongTableComposable(
    private val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Fixed to the song table route, so paths built by the callbacks start with "song_table".
     */
    private val route: Route = Route.SongTableRoute

    override fun invoke(
        composable: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        SelroVexScaffold(
            0,
            0,
            composer,
            SelroVexListCallbacks(navController),
            SelroVexRouteCallbacks(navController, route)
        )
    }
}
