/*
 * Composable destination showing the search screen; back uses navigateUp, and picking a singer
 * opens their song list under the song-table route.
 */
package app.ui.route

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.search.ui.Search

class NavGraphDestination(
    val navController: NavController
) {
    val serverConfig = Route.SongTableRoute

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Uri.encode keeps characters such as / or ? inside one path segment; fromSinger is always
        // false.
        Search(
            onBack = navController::navigateUp,
            onNavigateToSingerSongs = {
                val singerId = it
                navController.navigate("${serverConfig.route}/singer_song_list/${Uri.encode(singerId)}?fromSinger=${false}")
            }
        )
    }
}
