/*
 * Renders one song row like SongMenuRowContent but wraps the receiving sink in
 * GenericSongActionForwarder, which also calls onItemSelected.
 */
package app.songlist

import androidx.compose.runtime.Composable
import app.songitem.songItem
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

val SongMenuRowSecondary: @Composable SongActionSink<SongInfo>.(SongInfo) -> Unit = {
    songItem(it, GenericSongActionForwarder(this))
}
