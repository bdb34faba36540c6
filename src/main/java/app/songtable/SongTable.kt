package app.songtable

import androidx.compose.runtime.Composable
import app.songlist.SongList
import app.songlist.SongListBaseViewModel
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/** A singer's songs: the song-list composable of app.songlist. */
@Composable
fun <T : SongInfo> SongTable(songTableViewModel: SongListBaseViewModel<T>, onNavigateToAllSongsCache: (String) -> Unit) =
    SongList(songTableViewModel, onSongClick = onNavigateToAllSongsCache)
