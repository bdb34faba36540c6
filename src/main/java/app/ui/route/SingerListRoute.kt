/*
 * Lists singers on the first tab, with back going up. Selecting a singer opens its song list under
 * SongTableRoute with fromSinger=false, the same as ScanRoute.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.singer.SingerScreen as SingerListScreen
import app.singer.SingerTab

@Composable
public fun SingerListRoute(navigator: NavController) {
    SingerListScreen(
        tabId = SingerTab.FirstTab.id,
        onNavigateUp = { navigator.navigateUp() },
        onOpenSingerSongList = { singer ->
            navigator.navigate("${Route.SongTableRoute.route}/singer_song_list/${singer}?fromSinger=false")
        },
    )
}
