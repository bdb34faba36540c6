package app.viewmodel

import app.remote.UiAction

// Holder that ignores every command and event.
object NoOpRoomSink : StateHolder() {
    /**
     * Every override does nothing, so this holder can stand in without side effects.
     */
    override fun reset() {}
    override fun sendCommand(roomId: String, profileId: String) {}
    override fun handleEvent(action: UiAction) {}
}
