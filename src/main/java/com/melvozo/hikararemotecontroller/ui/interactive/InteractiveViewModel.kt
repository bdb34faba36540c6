/*
 * Copies each value of stateFlow into the local view state, runs a lyric job when the song
 * changes, and counts play time while status is 1. Two coroutines in viewModelScope collect the
 * same stateFlow. The first writes the whole value into oblaFenInfo and starts a request for each
 * new non-null songId. The second rebuilds a ticker on each value and writes its seconds into
 * currentTime.
 */
package com.melvozo.hikararemotecontroller.ui.interactive

import androidx.lifecycle.viewModelScope
import ui.interactive.InteractiveLoader
import ui.interactive.InteractiveViewState
import ui.interactive.LyricInfoUpdateJob
import ui.interactive.RequestBlock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.service.SongServiceDelegate
import app.viewmodel.PlaybackViewModel
import app.viewmodel.RequestBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalCoroutinesApi::class)
class InteractiveViewModel(
    val songRepository: SongServiceDelegate,
    val interactiveHelper: InteractiveLoader
) : PlaybackViewModel() {

    /**
     * Starts as EMPTY and changes only through the two collectors below, each copying in just its
     * own field.
     */
    val state = MutableStateFlow(InteractiveViewState.EMPTY)

    init {
        viewModelScope.launch {
            stateFlow
                .onEach { oblaFenInfo ->
                    state.update {
                        it.copy(oblaFenInfo = oblaFenInfo)
                    }
                }
                .map { it?.song?.songId }
                .distinctUntilChanged()
                .collectLatest { songId ->
                    if (songId != null) {
                        // distinctUntilChanged skips repeats of the same songId, and collectLatest
                        // cancels this work if a newer id arrives first.
                        launchRequest(
                            RequestBlock(this@InteractiveViewModel) as (RequestBuilder<Any?>) -> Unit
                        ) { LyricInfoUpdateJob(this@InteractiveViewModel, songId).run() }
                    }
                }
        }

        viewModelScope.launch {
            // flatMapLatest cancels the previous ticker as soon as a new state arrives, so the
            // endless loop never outlives its state.
            stateFlow.flatMapLatest { oblaFenInfo ->
                val begin = parseTimestamp(oblaFenInfo?.okeTime)
                // Example: an okeTimeLength of 25 adds 2.5 seconds; a null value adds 0.
                val endAdjustment = (oblaFenInfo?.okeTimeLength?.let { it / 10F } ?: 0F)
                val now = parseTimestamp(oblaFenInfo?.curServerTime)
                val listen = (Date().time / 1000)
                when {
                    // A null state resets the shown time to 0.
                    oblaFenInfo == null -> {
                        flow { emit(0) }
                    }

                    1 == oblaFenInfo.status -> {
                        flow {
                            while (true) {
                                // server-side progress plus the time passed locally since the state arrived
                                val playTime =
                                    (now - begin) + (Date().time / 1000 - listen) + endAdjustment
                                emit(playTime.toInt())
                                delay(500)
                            }
                        }
                    }

                    else -> {
                        // Other statuses emit nothing, so currentTime keeps its last value.
                        flow { }
                    }
                }
            }
                .collectLatest { time ->
                    state.update {
                        it.copy(currentTime = time)
                    }
                }
        }
    }

    /**
     * Returns epoch seconds in the default time zone, and 0 for null, empty or unparseable input,
     * because parse throws on those.
     */
    private fun parseTimestamp(time: String?) = try {
        (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .parse(time.orEmpty())?.time ?: 0) / 1000
    } catch (e: Exception) {
        0L
    }
}
