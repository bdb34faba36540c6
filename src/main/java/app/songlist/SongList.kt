package app.songlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.ui.paging.PagingItems
import com.melvozo.hikararemotecontroller.ui.paging.PagingViewModelContent

/**
 * The paged song list of a song-list view model: a row per song; tapping a row opens the song's
 * action sheet with the view model's actions. content, when given, is shown for an empty list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : SongInfo> SongList(
    viewModel: SongListBaseViewModel<T>,
    keySelector: ((T) -> Any)? = null,
    onSongClick: (String) -> Unit = {},
    content: (@Composable PagingItems.() -> Unit)? = null,
) {
    // The song whose action sheet is open, or null when none is; setting it back to null on
    // dismiss closes the sheet.
    var selected by remember { mutableStateOf<T?>(null) }
    // The sink is remembered so it keeps one identity across recompositions. Rows hand back a
    // SongInfo, so the item is cast to T here.
    val sink = remember {
        object : SongActionSink<SongInfo> {
            override fun onItemSelected(item: SongInfo) { selected = item as T }
        }
    }
    PagingViewModelContent(
        viewModel = viewModel,
        keyFactory = keySelector,
        content = { SongMenuRowContent(sink, it) },
        emptyContent = content?.let { { items: PagingItems -> items.it() } },
    )
    // The action sheet is composed only while a song is selected.
    selected?.let { SongActionMenu(viewModel, it, onDismissRequest = { selected = null }) }
}

/** The song list of the category, singer and search screens. */
@Composable
fun <T : SongInfo> SongListContent(viewModel: SongListBaseViewModel<T>, onOpenSingerSong: (String) -> Unit) =
    SongList(viewModel, onSongClick = onOpenSingerSong)
