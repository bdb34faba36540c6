/*
 * Renders one song row with songItem and sends its taps to the receiving sink's onItemSelected
 * through SongActionForwarder.
 */
package app.songlist

import androidx.compose.runtime.Composable
import app.songitem.songItem
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

val SongMenuRowContent: @Composable SongActionSink<SongInfo>.(SongInfo) -> Unit = {
    songItem(it, SongActionForwarder(this))
}
