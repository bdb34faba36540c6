/*
 * Navigation destination that shows the song table screen and ignores both its scope and its
 * entry. Up navigation pops the controller, and opening a singer list navigates to
 * song_table/singer_list/{id}.
 */
package app.ui.route

import app.singer.SongTableScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class SingerListComposable(
    private val navController: NavController
) {

    private val route: Route = Route.SongTableRoute

    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        SongTableScreen(
            onNavigateUp = NavigateUpRef(
                navigator = navController
            ),
            onOpenSingerList = NavigateSingerListLambda(
                navController = navController,
                route = route
            ),
        )
    }
}
