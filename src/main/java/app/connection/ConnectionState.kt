package app.connection

import app.qrscan.AppSettings
import app.qrscan.ScanMode
import app.viewmodel.PlaybackViewModel
import com.melvozo.hikararemotecontroller.beans.Effect

/**
 * The phone's hold on the room: the stored room id and how to connect, and the box's device state
 * while a room session reports one.
 */
object ConnectionState {
    /** The karaoke device the room reports, or null when no room session has one. */
    val device: Effect? get() = PlaybackViewModel.getQueueFlow().value

    /**
     * Read from AppSettings on each access, never cached here.
     */
    val connectMode: ScanMode get() = AppSettings.connectMode

    /**
     * Writes straight to AppSettings. Passing null is how disconnect leaves the room.
     */
    fun setRoomId(roomId: String?) {
        AppSettings.roomId = roomId
    }

    /** Leaves the room: clearing the stored room id releases the session and closes its socket. */
    fun disconnect() = setRoomId(null)
}
