package app.viewmodel

/**
 * The process-wide room session the UI reaches without a view model.
 */
object App {
    @JvmStatic
    fun getInstance() = this

    /** Joins [roomId] again as [profileId] (the reconnect button); without a profile it does nothing. */
    fun emitEvent(roomId: String, profileId: String?) {
        // A null profileId skips the rejoin, so PlaybackViewModel.current() is reached only when a
        // profile is given.
        profileId?.let { PlaybackViewModel.current().updateRoom(roomId, it) }
    }
}
