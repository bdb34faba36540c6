/*
 * Navigation destination that shows CategorySongScreen titled from the entry's arguments, opening
 * song lists under SongTableRoute and navigating up on back.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.category.CategorySongScreen
import app.singer.AnimatedScope
import app.ui.route.Route.SongTableRoute

class SingerSongListRoute(
    private val navController: NavController
) {
    private val root: Route = SongTableRoute

    @Composable
    operator fun invoke(
        scope: AnimatedScope,
        entry: NavBackStackEntry
    ) {
        // Null when the entry has no arguments or no title key, and that null is passed on to the
        // screen.
        val title = entry.arguments?.getString("title")
        CategorySongScreen(
            title = title,
            onOpenSingerSong = SingerSongListNavigator(navController, root),
            onNavigateUp = NavigateUpAction4(navController)
        )
    }
}
