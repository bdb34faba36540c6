/*
 * Shows the songs of one category: CategorySongScreen gets a CategorySongViewModel from the
 * composition's ViewModel owner and passes it to SongTableContent. SongTableContent builds the
 * titled top bar and puts SongListContent in the body. Because the two are split, a caller can
 * give SongTableContent its own view model.
 */
package app.ui.category

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ToggleableTitledSection
import app.songlist.SongListContent
import com.melvozo.hikararemotecontroller.ui.songtable.category.CategorySongViewModel
import com.melvozo.hikara_remote_controller.R

@Composable
fun CategorySongScreen(
    title: String?,
    onOpenSingerSong: (String) -> Unit,
    onNavigateUp: () -> Unit
) {
    val vm = viewModel<CategorySongViewModel>()
    SongTableContent(title, vm, onOpenSingerSong, onNavigateUp)
}

@Composable
fun SongTableContent(
    title: String?,
    viewModel: CategorySongViewModel,
    onOpenSingerSong: (String) -> Unit,
    onNavigateUp: () -> Unit
) {
    // When title is null, the top bar uses the generic song_table string, and back calls
    // onNavigateUp.
    Scaffold(
        topBar = {
            ToggleableTitledSection(
                title ?: stringResource(R.string.song_table),
                onBack = onNavigateUp
            )
        },
        content = { padding ->
            app.dialog.Scaffold(modifier = Modifier.padding(padding)) {
                // onOpenSingerSong goes to the song list unchanged; this screen never calls it
                // itself.
                SongListContent(
                    viewModel = viewModel,
                    onOpenSingerSong = onOpenSingerSong
                )
            }
        }
    )
}
