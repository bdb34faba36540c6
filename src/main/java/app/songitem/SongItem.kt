package app.songitem

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.songlist.songListItem
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/** A song row; tapping it reports the song to onSelect. */
@Composable
fun songItem(songInfo: SongInfo, onSelect: (SongInfo) -> Unit) {
    // The whole row is clickable, and onSelect gets the same SongInfo the row shows.
    songListItem(songInfo, Modifier.clickable { onSelect(songInfo) })
}
