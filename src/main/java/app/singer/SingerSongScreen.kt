/*
 * Shows the songs of one singer: SingerSongRoute gets the view model and hands it to
 * SingerSongList, which places a song table under a titled bar with a back action. The singer name
 * reaches the view model through an effect rather than at construction.
 */
package app.singer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.Scaffold
import app.dialog.ToggleableTitledSection
import app.songtable.SongTable
import com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerSongViewModel

@Composable
fun SingerSongList(
    singer: String,
    viewModel: SingerSongViewModel,
    onOpenSingerSong: (String) -> Unit,
    onNavigateUp: () -> Unit
) {
    androidx.compose.material.Scaffold(
        topBar = {
            ToggleableTitledSection(
                title = singer,
                onBack = onNavigateUp
            )
        }
    ) { innerPadding ->
        Scaffold(
            modifier = Modifier.padding(innerPadding)
        ) {
            // Runs after composition, and again only when singer or viewModel changes, so
            // SongTable's first frame may still see the previous name.
            LaunchedEffect(singer, viewModel) {
                viewModel.singerName.value = singer
            }
            SongTable(
                songTableViewModel = viewModel,
                onNavigateToAllSongsCache = onOpenSingerSong
            )
        }
    }
}

@Composable
fun SingerSongRoute(
    singer: String,
    onOpenSingerSong: (String) -> Unit,
    onNavigateUp: () -> Unit
) {
    val singerSongViewModel: SingerSongViewModel = viewModel()
    SingerSongList(
        singer = singer,
        viewModel = singerSongViewModel,
        onOpenSingerSong = onOpenSingerSong,
        onNavigateUp = onNavigateUp
    )
}
