/*
 * Shares one player handler among all live playback view models, counted by an atomic reference
 * count. The first instance resets the current holder and installs a PlayerActionHandler over a
 * new RemoteSession. Clearing the last instance resets the handler and drops it. Every companion
 * accessor resolves through InstanceHolder, which falls back to NoOpRoomSink whenever no handler
 * exists.
 */
package app.viewmodel

import app.qrscan.AppSettings
import app.remote.RemoteSession
import app.remote.UiAction
import app.remote.UiEvent
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicInteger

open class PlaybackViewModel : BaseViewModel() {
    init {
        // Only the increment from 0 to 1 creates a handler; later instances see 2 or more and
        // reuse it.
        val c = refCount.incrementAndGet()
        if (1 == c) {
            InstanceHolder.current().reset()
            val remoteClient = RemoteSession(deviceId = AppSettings.deviceId2)
            instance = PlayerActionHandler(remoteClient)
        }
    }

    override fun onCleared() {
        // Only the decrement back to 0 tears the handler down; earlier clears leave it in place
        // for the other view models.
        if (refCount.decrementAndGet() == 0) {
            InstanceHolder.current().reset()
            instance = null
        }
    }

    open fun dispatch(action: UiAction) {
        InstanceHolder.current().handleEvent(action)
    }

    companion object {

        val refCount = AtomicInteger()
        var instance: StateHolder? = null

        fun current(): StateHolder = InstanceHolder.current()

        fun emit(event: UiEvent) {
            InstanceHolder.current().eventChannel.tryEmit(event)
        }

        /**
         * Each getter reads the holder at call time, so a flow taken while no handler exists stays
         * bound to NoOpRoomSink even after a handler is installed.
         */
        fun getEventFlow() = InstanceHolder.current().eventChannel.asSharedFlow()

        fun getStateFlow() = InstanceHolder.current().orderState.asStateFlow()

        fun getQueueFlow() = InstanceHolder.current().deviceState.asStateFlow()

        /** The same flows as the getters above, under the names the view models read. */
        val eventFlow @JvmName("eventFlow") get() = getEventFlow()
        val stateFlow @JvmName("stateFlow") get() = getStateFlow()
        val queueFlow @JvmName("queueFlow") get() = getQueueFlow()

        /** The room's connection state (0, 1, 2), the next order and the play state, as the controller reads them. */
        val counter get() = InstanceHolder.current().connectionState.asStateFlow()
        val stringMessage get() = InstanceHolder.current().messageState.asStateFlow()
        val lyricIndex get() = InstanceHolder.current().indexState.asStateFlow()
    }

    object InstanceHolder {
        fun current(): StateHolder = PlaybackViewModel.instance ?: NoOpRoomSink

        val instance: StateHolder get() = current()
    }
}
