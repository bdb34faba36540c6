package songtable.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvozo.hikararemotecontroller.ui.songtable.MeiHuaSongListViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.YoutubeSongListViewModel
import songlist.SongList

/**
 * Picks the list view model from the song-table sections by tabIndex; an index outside them throws
 * before anything is drawn.
 */
@Composable
fun PagerPageContent(
    onSongSelected: (String) -> Unit,
    tabIndex: Int,
) {
    val viewModel: SongTablePagingSource =
        when (SongTableSections.sections[tabIndex]) {
            // viewModel scopes each type separately, so Library and Youtube pages keep their
            // own paging state.
            SongTableSection.FirstSection -> viewModel<MeiHuaSongListViewModel>()
            SongTableSection.SecondSection -> viewModel<YoutubeSongListViewModel>()
        }

    SongList(
        viewModel = viewModel,
        onItemClick = onSongSelected,
    )
}
