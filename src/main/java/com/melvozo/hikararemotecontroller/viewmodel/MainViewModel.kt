/*
 * Keeps the home screen's room selection in step with the saved settings and the shared connection
 * holder, and turns controller actions and error codes into messages and background jobs. The init
 * block primes the refresh signal, registers for preference changes and starts collectors for
 * controller events, holder errors and queue updates. A change of the saved room id comes back
 * through the preference listener into updateRoomId, which updates roomInfo and the holder.
 * onCleared undoes the registration and releases the holder.
 */
package com.melvozo.hikararemotecontroller.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.viewmodel.AddPlayRecordCoroutine
import app.viewmodel.DisconnectionFlow
import app.viewmodel.PlaybackViewModel
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Effect
import com.melvozo.hikararemotecontroller.beans.RoomInfo
import com.melvozo.hikararemotecontroller.network.beans.UserAccountStatus
import app.remote.UiEvent as ControllerEvent
import app.remote.UiAction
import app.core.ApiException as CodeException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.storage.PreferenceHelper as PreferenceStore
import app.qrscan.AppSettings
import app.network.service.SongServiceDelegate
import app.songlist2.YoutubeSelroVexRepository

class MainViewModel(
    val songRepository: SongServiceDelegate,
    val youtubeSelroVexRepository: YoutubeSelroVexRepository
) : PlaybackViewModel(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    var initialized = false

    // Connection state, re-emitted each time a refresh is requested
    val disconnectionFlow by lazy {
        // Being lazy, this is built only on first access, after the constructor has set up
        // refreshFlow below. combine emits nothing until each source has emitted once, so it
        // relies on the Unit that init puts into refreshFlow.
        DisconnectionFlow(
            combine(InstanceHolder.instance.connectionState.asStateFlow(), refreshFlow) { state, _ -> state },
            this
        ).shareIn(viewModelScope, SharingStarted.Eagerly)
    }

    private val _roomInfo = MutableStateFlow<RoomInfo?>(null)
    val roomInfo: StateFlow<RoomInfo?> = _roomInfo.asStateFlow()

    val controllerEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val controllerEventFlow: SharedFlow<String> = controllerEvents.asSharedFlow()

    private val _melteDexFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    /** Where the share-count and import handlers post their counts. */
    val melteDexEvents: MutableSharedFlow<Int> get() = _melteDexFlow
    /**
     * A positive count first emits ControllerEvent.Idle and then passes the count on. A zero or
     * negative count passes through alone. Eager sharing starts collecting as soon as the view
     * model exists.
     */
    val melteDexFlow = _melteDexFlow
        .onEach { if (it > 0) emit(ControllerEvent.Idle) }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * With replay 1, a collector that arrives late, such as the combine above, still receives the
     * last refresh request at once.
     */
    private val refreshFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)

    private val _effectFlow = MutableSharedFlow<Effect>(extraBufferCapacity = 1)
    val effectFlow: SharedFlow<Effect> = _effectFlow.asSharedFlow()

    /** Account statuses fetched for the signed-in user; the home screen shows a failing one. */
    val effects = MutableSharedFlow<UserAccountStatus>(extraBufferCapacity = 1)

    /** The home pager's current page. */
    val currentPage = MutableStateFlow(0)

    /** Requests a new reading of the connection state, as after leaving the room. */
    val finishSignal: MutableSharedFlow<Unit> get() = refreshFlow

    private val _dataErrorFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errorFlow: SharedFlow<Unit> = _dataErrorFlow.asSharedFlow()

    private val _connectionState = MutableStateFlow(1)
    val connectionState = _connectionState.asStateFlow()

    init {
        // Primes the refresh signal so the connection state is read at least once without an
        // outside request.
        refreshFlow.tryEmit(Unit)
        // The same name and listener must be passed to unregisterListener in onCleared.
        PreferenceStore.getInstance().registerListener("com.melvozo.hikara_remote_controller", this@MainViewModel)
        viewModelScope.launch {
            eventFlow.collect(::onControllerEvent)
        }
        viewModelScope.launch {
            InstanceHolder.instance.errorFlow.asSharedFlow().collect(::onControllerError)
        }
        viewModelScope.launch {
            // collectLatest drops the work for an older queue value once a newer one arrives.
            queueFlow.collectLatest { value ->
                // The saved room is dropped once the current effect reports no device
                if (value?.hasDevice() == false) {
                    AppSettings.roomId = null
                    _dataErrorFlow.emit(Unit)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        InstanceHolder.instance.release()
        PreferenceStore.getInstance().unregisterListener("com.melvozo.hikara_remote_controller", this)
    }

    /**
     * Only the "room-id" key matters here. A cleared id releases the holder first, and
     * updateRoomId(null) then sets roomInfo to null without calling updateRoom.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "room-id") {
            val roomId = AppSettings.roomId
            if (roomId == null) {
                InstanceHolder.instance.release()
            }
            updateRoomId(roomId)
        }
    }

    fun updateRoomId(roomId: String?) {
        val profileId = AppSettings.profileId
        // Compares first, so when the id came from the listener and already matches, nothing is
        // written back.
        if (roomId != AppSettings.roomId) {
            AppSettings.roomId = roomId
        }
        _roomInfo.value = roomId?.let { id -> RoomInfo(id) }
        // Both ids are required. For example, a room id "A" with no profile id still sets
        // roomInfo, but the holder is not updated.
        if (roomId != null && profileId != null) {
            InstanceHolder.instance.updateRoom(roomId, profileId)
        }
    }

    /**
     * Only Dispatch events act here. CancelOrder and ShowOrder show the same message and record
     * order.songId, while SelectItem shows another message and records action.id. Any other action
     * does nothing.
     */
    private fun onControllerEvent(event: ControllerEvent) {
        if (event is ControllerEvent.Dispatch) {
            when (val action = event.action) {
                is UiAction.CancelOrder -> {
                    showInfo(R.string.song_list_17)
                    startJob(this) { AddPlayRecordCoroutine(this@MainViewModel, action.order.songId).execute() }
                }
                is UiAction.SelectItem -> {
                    showInfo(R.string.song_list_18)
                    startJob(this) { AddPlayRecordCoroutine(this@MainViewModel, action.id).execute() }
                }
                is UiAction.ShowOrder -> {
                    showInfo(R.string.song_list_17)
                    startJob(this) { AddPlayRecordCoroutine(this@MainViewModel, action.order.songId).execute() }
                }
                is UiAction.OpenUrl -> {
                }
                is UiAction.Search -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Only codes 8001 to 8004 show a message, and each has its own string. Any other code is
     * dropped without feedback.
     */
    private fun onControllerError(exception: CodeException) {
        when (exception.code) {
            8001 -> showMessage(R.string.message_function_unavailable)
            8002 -> showMessage(R.string.message_guide_disabled)
            8003 -> showMessage(R.string.message_play_list_empty)
            8004 -> showMessage(R.string.message_no_device)
            else -> {}
        }
    }
}
