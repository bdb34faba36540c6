/*
 * Navigation destination that hands the controller to the scaffold through two callback holders.
 * The holder that takes a route always gets SongTableRoute.
 */
package app.ui.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import selrovex.SelroVexScaffold

class SongTableComposable(
    private val navController: NavController
) {

    private val route: Route = Route.SongTableRoute

    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        SelroVexScaffold(
            SelroVexListCallbacks(navController),
            SelroVexRouteCallbacks(navController, route)
        )
    }
}
