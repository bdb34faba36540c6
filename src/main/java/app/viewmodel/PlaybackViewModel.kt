package app.viewmodel

import app.qrscan.AppSettings
import app.remote.RemoteClient
import app.remote.UiAction
import app.remote.UiEvent
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicInteger

/**
 * All instances share one RemoteStateHolder; the first created builds it and the last cleared
 * drops it.
 */
open class PlaybackViewModel : BaseViewModel() {
    init {
        val c = refCount.incrementAndGet()
        if (1 == c) {
            // State left from any earlier holder is cleared before a new client is created.
            InstanceHolder.current().reset()
            val remoteClient = RemoteClient(deviceId = AppSettings.deviceId2)
            instance = RemoteStateHolder(remoteClient)
        }
    }

    override fun onCleared() {
        // Only when no instance remains is the shared holder reset and released.
        if (refCount.decrementAndGet() == 0) {
            InstanceHolder.current().reset()
            instance = null
        }
    }

    fun dispatch(action: UiAction) {
        InstanceHolder.current().handleEvent(action)
    }

    companion object {

        val refCount = AtomicInteger()
        var instance: StateHolder? = null

        fun emit(event: UiEvent) {
            InstanceHolder.current().eventChannel.value.tryEmit(event)
        }

        fun getEventFlow() = InstanceHolder.current().eventChannel.value.asSharedFlow()

        fun getStateFlow() = InstanceHolder.current().stateChannel.value.asStateFlow()

        fun getQueueFlow() = InstanceHolder.current().deviceState.value.asStateFlow()
    }

    object InstanceHolder {
        /**
         * With no live holder, calls go to a no-op sink instead of failing on null.
         */
        fun current(): StateHolder = instance ?: NoOpRoomSink
    }
}
