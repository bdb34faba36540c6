/*
 * Watches the room-id preference and the current playback state together, and calls onDone and
 * cancels the shared scheduleJob once a room id is set while the state is 2. Room-id changes come
 * from a callbackFlow that registers a SharedPreferences listener and removes it when collection
 * stops. Clearing the room id also cancels the job.
 */
package app.songlist

import android.content.SharedPreferences
import app.viewmodel.PlaybackViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.awaitClose

suspend fun SongListBaseViewModel<*>.scheduleSongSuspend(onDone: () -> Unit) {
    val roomFlow: Flow<String?> = sharedPreferenceFlow(PREFERENCE_NAME, "room-id")
        .onEach { roomId ->
            // 房間 ID 被清除時停止排程
            if (roomId == null) {
                SongListBaseViewModel.scheduleJob?.cancel()
                SongListBaseViewModel.scheduleJob = null
            }
        }

    val stateFlow: Flow<Int> = observeState(PlaybackViewModel.current())

    // combine emits only after both flows have produced a value, and the preference flow emits
    // only on a change, so nothing fires until the room-id key changes after collection starts.
    combine(roomFlow, stateFlow) { roomId, channel ->
        roomId != null && 2 == channel
    }.collect { shouldExit ->
        if (shouldExit) {
            onDone.invoke()
            SongListBaseViewModel.scheduleJob?.cancel()
            SongListBaseViewModel.scheduleJob = null
        }
    }
}

private const val PREFERENCE_NAME = "com.melvozo.hikara_remote_controller"

/**
 * The listener lives exactly as long as the collector, because awaitClose unregisters it when the
 * flow is cancelled.
 */
private fun sharedPreferenceFlow(prefName: String, key: String, defValue: String? = null): Flow<String?> = callbackFlow {
    val listener = SharedPreferenceChangeListener(prefName, key, defValue, this)
    SharedPreferenceUtils.registerListener(prefName, listener)
    awaitClose {
        SharedPreferenceUtils.unregisterListener(prefName, listener)
    }
}

private class SharedPreferenceChangeListener(
    private val prefName: String,
    private val key: String,
    private val defValue: String?,
    private val producerScope: ProducerScope<String?>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (this.key == key) {
            val value = SharedPreferenceUtils.getString(prefName, this.key, defValue)
            // trySend never suspends inside the callback, and if the channel is already closed the
            // value is dropped.
            producerScope.trySend(value)
        }
    }
}
