/*
 * Holds a song-table UI state that starts as Initial and reacts to Idle events on the shared
 * PlaybackViewModel event flow. On each Idle event it asks songRepository for the song-table
 * digest of the current AppSettings profile id. It passes launchBlock a lambda that sets the state
 * back to Initial. Nothing is requested while no profile id is set.
 */
package com.melvozo.hikararemotecontroller.ui.songtable

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.remote.UiEvent as AppPageEvent
import app.network.service.SongServiceDelegate
import app.qrscan.AppSettings
import songtable.SongTableUiState
import app.viewmodel.PlaybackViewModel

class SongTableViewModel(val songRepository: SongServiceDelegate) : PlaybackViewModel() {

    private val _uiState = MutableStateFlow(SongTableUiState.Initial)
    /**
     * The getter returns the mutable flow itself, so callers can write the state as well as read
     * it.
     */
    val uiState: MutableStateFlow<SongTableUiState> get() = _uiState

    init {
        viewModelScope.launch {
            // If a newer Idle event arrives before the block for an earlier one finishes,
            // collectLatest cancels that earlier block.
            PlaybackViewModel.eventFlow.filterIsInstance<AppPageEvent.Idle>().collectLatest {
                // With a null profile id the event is skipped and the state is left unchanged.
                AppSettings.profileId?.let { id ->
                    launchBlock({ _uiState.value = SongTableUiState.Initial }) {
                        songRepository.getSongTableDigest(id)
                    }
                }
            }
        }
    }
}
