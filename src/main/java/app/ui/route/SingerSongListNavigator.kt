/*
 * Callable that opens a singer's song list under the root route; Uri.encode keeps names containing
 * spaces or slashes inside one path segment.
 */
package app.ui.route

import android.net.Uri
import androidx.navigation.NavController

// 導覽至歌手歌曲清單
class SingerSongListNavigator(
    private val navController: NavController,
    private val root: Route
) : (String) -> Unit {
    override fun invoke(item: String) {
        val route = "${root.route}/singer_song_list/${Uri.encode(item)}?fromSinger=${false}"
        navController.navigate(route)
    }
}
