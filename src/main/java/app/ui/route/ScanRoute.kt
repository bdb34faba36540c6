/*
 * Shows the singer browser on its first tab, with back going up. Picking a singer opens that
 * singer's song list under SongTableRoute with fromSinger=false.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.singer.SingerScreen as SingerBrowseScreen
import app.singer.SingerTab

@Composable
public fun ScanRoute(navigator: NavController) {
    SingerBrowseScreen(
        tabId = SingerTab.FirstTab.id,
        onNavigateUp = { navigator.navigateUp() },
        onOpenSingerSongList = { singer ->
            navigator.navigate("${Route.SongTableRoute.route}/singer_song_list/${singer}?fromSinger=false")
        },
    )
}
