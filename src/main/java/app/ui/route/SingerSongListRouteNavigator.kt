/*
 * Builds the same route as SingerSongListNavigator but navigates single-top, so opening the
 * destination already on top reuses it instead of pushing a copy.
 */
package app.ui.route

import android.net.Uri
import androidx.navigation.NavController

// 導覽到歌手歌曲清單
class SingerSongListRouteNavigator(
    private val navController: NavController,
    private val root: Route
) : (String) -> Unit {
    override fun invoke(item: String) {
        val route = "${root.route}/singer_song_list/${Uri.encode(item)}?fromSinger=${false}"
        navController.navigate(route, SingleTopNavOptions)
    }
}
