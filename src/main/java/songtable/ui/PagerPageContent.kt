package songtable.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.MeiHuaSongListViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.YoutubeSongListViewModel
import songlist.SongList

/**
 * Picks the list view model from songTableTabs by tabIndex; an index outside songTableTabs throws
 * before anything is drawn.
 */
@Composable
fun PagerPageContent(
    onSongSelected: (String) -> Unit,
    tabIndex: Int,
) {
    val viewModel: SongTablePagingSource =
        when (songTableTabs[tabIndex]) {
            // hiltViewModel scopes each type separately, so Library and Youtube pages keep their
            // own paging state.
            SongTableTab.Library -> hiltViewModel<MeiHuaSongListViewModel>()
            SongTableTab.Youtube -> hiltViewModel<YoutubeSongListViewModel>()
        }

    SongList(
        viewModel = viewModel,
        onItemClick = onSongSelected,
    )
}
