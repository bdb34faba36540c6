/*
 * Wraps a SongActionSink as a one-argument function that forwards each selected SongInfo to
 * onItemSelected.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

class SongActionForwarder(private val callback: SongActionSink<SongInfo>) : Function1<SongInfo, Unit> {
    override fun invoke(songInfo: SongInfo) {
        callback.onItemSelected(songInfo)
    }
}
