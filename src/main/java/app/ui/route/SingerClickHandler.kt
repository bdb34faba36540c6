package app.ui.route

import androidx.navigation.NavController

/**
 * Opens a singer's song list from the singer name.
 */
internal class SingerClickHandler(
    private val navigator: NavController,
    private val urlConfig: Route
) : (String) -> Unit {
    override fun invoke(singer: String) {
        // The singer name is a path segment, so a '/' in it changes the route.
        navigator.navigate("${urlConfig.route}/singer_song_list/$singer?fromSinger=true")
    }
}
