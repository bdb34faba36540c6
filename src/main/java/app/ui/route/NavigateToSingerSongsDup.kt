/*
 * Callable opening a singer's song list with fromSinger=false; the id is inserted unencoded, so it
 * must already be a valid path segment.
 */
package app.ui.route

import androidx.navigation.NavController

class NavigateToSingerSongsDup(
    val navController: NavController,
    val serverConfig: Route
) : (String) -> Unit {
    override fun invoke(it: String) {
        navController.navigate("${serverConfig.route}/singer_song_list/${it}?fromSinger=${false}")
    }
}
