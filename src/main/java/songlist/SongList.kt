package songlist

import androidx.compose.runtime.Composable
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/** The song table's pages use the song-list composable of app.songlist. */
@Composable
fun <T : SongInfo> SongList(viewModel: app.songlist.SongListBaseViewModel<T>, onItemClick: (String) -> Unit) =
    app.songlist.SongList(viewModel, onSongClick = onItemClick)
