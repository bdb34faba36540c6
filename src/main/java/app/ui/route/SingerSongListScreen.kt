/*
 * Composable callable that renders SingerSongRoute for the given singer title; song lists opened
 * from it use single-top navigation under the root, and its up action navigates back.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.singer.SingerSongRoute

// 顯示歌手歌曲清單
class SingerSongListScreen(
    private val title: String,
    private val navController: NavController,
    private val root: Route
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        SingerSongRoute(
            singer = title,
            onOpenSingerSong = SingerSongListRouteNavigator(navController, root),
            onNavigateUp = NavigateUpHandler(navController)
        )
    }
}
