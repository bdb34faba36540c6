package app.ui.route

import android.net.Uri
import androidx.navigation.NavController

/**
 * Opens a singer's song list from the singer name.
 */
internal class SingerClickHandler(
    private val navigator: NavController,
    private val urlConfig: Route
) : (String) -> Unit {
    override fun invoke(singer: String) {
        // The singer name is a path segment, so it is encoded before it goes into the route.
        navigator.navigate("${urlConfig.route}/singer_song_list/${Uri.encode(singer)}?fromSinger=true")
    }
}
