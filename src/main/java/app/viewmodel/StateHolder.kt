package app.viewmodel

import app.event.Event
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each flow is created lazily on first access and then lives as long as the holder.
 */
abstract class StateHolder {
    protected val deviceState by lazy { MutableStateFlow<Any?>(null) }
    protected val progressState by lazy { MutableStateFlow(0) }
    protected val counterState by lazy { MutableStateFlow(0) }
    protected val selectionState by lazy { MutableStateFlow<Any?>(null) }
    protected val photosState by lazy { MutableStateFlow<List<Any>>(emptyList()) }
    protected val messageState by lazy { MutableStateFlow<Any?>(null) }
    /**
     * -1 means no index is selected yet.
     */
    protected val indexState by lazy { MutableStateFlow(-1) }
    protected val commandChannel by lazy {
        // Keeps only the newest pending command, so a slow collector skips older commands but emit
        // never suspends.
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    protected val eventChannel by lazy {
        // Up to 16 unread items are buffered; beyond that the oldest are dropped silently.
        MutableSharedFlow<Unit>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    protected val resultChannel by lazy {
        MutableSharedFlow<Unit>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    abstract fun sendCommand(command: String, value: String)

    abstract fun handleEvent(event: Event)

    abstract fun reset()

}
