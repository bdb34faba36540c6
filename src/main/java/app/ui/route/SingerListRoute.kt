package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
public fun SingerListRoute(navigator: NavController) {
    SingerListScreen(
        onNavigateUp = { navigator.navigateUp() },
        onSingerSelected = { singer ->
            navigator.navigate("root${Route.SongTableRoute.route}/singer_song_list/${singer}?fromSinger=false")
        },
    )
}
