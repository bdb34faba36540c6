package app.qrscan

/**
 * The phone's link to a room: the room id it joins is kept in AppSettings.roomId, whose listeners
 * (re)connect or drop the room.
 */
object ConnectionState {
    fun setRoomId(roomId: String?) {
        AppSettings.roomId = roomId
    }
}
