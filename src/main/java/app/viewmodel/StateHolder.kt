/*
 * Base holder for a session's observable state. State flows hold current values, and shared flows
 * carry commands, UI events and API errors. Subclasses supply sendCommand, handleEvent and reset,
 * and updateRoom and release only forward to them.
 */
package app.viewmodel

import app.core.ApiException
import app.remote.UiAction
import app.remote.UiEvent
import com.melvozo.hikararemotecontroller.beans.Effect
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class StateHolder {
    /**
     * Each flow is created on first access; lazy's default synchronized mode gives threads that
     * race on that first access the same instance.
     */
    val deviceState by lazy { MutableStateFlow<Effect?>(null) }
    val progressState by lazy { MutableStateFlow(0) }
    val counterState by lazy { MutableStateFlow(0) }
    val orderState by lazy { MutableStateFlow<OblaFenInfo?>(null) }
    val photosState by lazy { MutableStateFlow<List<OblaFenInfo>>(emptyList()) }
    val messageState by lazy { MutableStateFlow<OblaFenInfo?>(null) }
    val indexState by lazy { MutableStateFlow(-1) }
    /**
     * Replay is zero, so commands emitted while nobody collects are lost; a slow collector keeps
     * one pending command, and a newer one replaces it.
     */
    val commandChannel by lazy {
        MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    val eventChannel by lazy {
        // A slow collector buffers up to 16 events, after which the oldest are dropped, so
        // emitting never suspends.
        MutableSharedFlow<UiEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    val resultChannel by lazy {
        MutableSharedFlow<ApiException>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    /** The connection state of the room session: 0 disconnected, 1 connecting, 2 connected. */
    val connectionState get() = counterState

    /** The errors the remote reports (codes 8001 to 8004). */
    val errorFlow get() = resultChannel

    abstract fun sendCommand(roomId: String, profileId: String)

    abstract fun handleEvent(action: UiAction)

    abstract fun reset()

    /** Joins [roomId] as [profileId]. */
    fun updateRoom(roomId: String, profileId: String) = sendCommand(roomId, profileId)

    /** Leaves the room and clears the state. */
    fun release() = reset()

}
