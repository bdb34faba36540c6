/*
 * A song book's list screen. The view model's paging adapter feeds StaticList, and a tapped row is
 * stored in selected, which opens SongActionMenu for that song. Dismissing the menu sets selected
 * back to null, which removes it again.
 */
package app.youtube

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.ToggleableTitledSection
import app.songlist.SongActionMenu
import com.melvozo.hikararemotecontroller.ui.paging.PagingComposableSingletons
import com.melvozo.hikararemotecontroller.ui.paging.StaticList
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel
import n9.YoutubeSongItem2

/**
 * A song book's songs under its [title], page by page; a tapped song opens its action sheet. The
 * bar's back calls [navigateUp], its YouTube button [importSong].
 */
@Composable
fun showSongList(title: String, navigateUp: () -> Unit, importSong: () -> Unit) {
    // The same view model feeds the list's adapter and is handed to SongActionMenu, so both work
    // on one instance.
    val viewModel: YoutubeSongListViewModel = hiltViewModel()
    // Held with remember, not rememberSaveable, so the open menu is lost when the activity is
    // recreated.
    var selected by remember { mutableStateOf<YoutubeSongItem2?>(null) }
    // No key factory, so rows are keyed by position; refresh is off, and there is no header,
    // load-more or separator. Empty results have no slot and show nothing. The loading footer
    // serves both initial loading and appending. A failed append shows the status card; a failed
    // first load shows the clickable status.
    Scaffold(topBar = { ToggleableTitledSection(title, onBack = navigateUp, onYouTubeClick = importSong) }) { padding ->
        StaticList(
            viewModel.pagingAdapter, Modifier.padding(padding), null, false, rememberLazyListState(), PaddingValues(),
            { song -> ImportItemRow(Modifier.clickable { selected = song }, song) },
            null, null, null, PagingComposableSingletons.loadingFooterContent, PagingComposableSingletons.statusCardContent,
            null, PagingComposableSingletons.statusWithClickContent, PagingComposableSingletons.loadingFooterContent,
        )
    }
    // Drawn after the Scaffold, so the menu appears over the list for as long as selected holds a
    // song.
    selected?.let { SongActionMenu(viewModel, it, onDismissRequest = { selected = null }) }
}
