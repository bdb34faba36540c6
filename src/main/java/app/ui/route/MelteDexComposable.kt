/*
 * Navigation destination that shows the song list titled from the back-stack entry's "title"
 * argument. Navigating up pops the controller, and the import action opens
 * song_table/youtube_import_teach.
 */
package app.ui.route

import android.os.BaseBundle
import app.youtube.showSongList
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class MelteDexComposable(
    private val navController: NavController
) {

    private val route: Route = Route.SongTableRoute

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        val arguments: BaseBundle? = it.arguments
        // A missing bundle or key falls back to an empty title rather than null.
        val string: String = arguments?.getString("title") ?: ""
        showSongList(
            title = string,
            navigateUp = NavigateUpSettingRef(
                navigator = navController
            ),
            importSong = NavigateMelteDexAction(
                navController = navController,
                route = route
            ),
        )
    }
}
