/*
 * Wraps a SongActionSink as a one-argument function that passes each tapped SongInfo to its
 * onItemSelected.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

class GenericSongActionForwarder(private val callback: SongActionSink<SongInfo>) : Function1<SongInfo, Unit> {
    override fun invoke(songInfo: SongInfo) {
        callback.onItemSelected(songInfo)
    }
}
