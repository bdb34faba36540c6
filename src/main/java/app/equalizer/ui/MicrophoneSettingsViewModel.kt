/*
 * Exposes microphone settings as a StateFlow built from the inherited queueFlow. Each Effect is
 * mapped to a view state.
 */
package app.equalizer.ui

import app.viewmodel.PlaybackViewModel
import com.melvozo.hikararemotecontroller.beans.Effect
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * マイク設定の状態管理。
 */
class MicrophoneSettingsViewModel : PlaybackViewModel() {

    /**
     * Lazy, so it is created on first read, and Eagerly then collects in viewModelScope at once.
     * Its initial value is null whenever queueFlow's current value is null.
     */
    val viewState: StateFlow<MicrophoneSettingsViewState?> by lazy {
        ViewStateFlow(queueFlow, this).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = queueFlow.value?.let { toViewState(it) },
        )
    }

    /**
     * Effect を表示用の状態に変換する。Effect が無い場合は既定の状態を返す。
     */
    internal fun toViewState(effect: Effect?): MicrophoneSettingsViewState {
        // A null effect maps to the shared default, so mapped emissions are never null.
        return if (effect != null) {
            MicrophoneSettingsViewState(
                microphonePresetFlag = effect.micPresetBits,
                selectedMicrophonePreset = effect.micPreset,
                device = effect.device,
                eqValue = effect.eq,
                compressor = effect.compressor,
                isCompressorEnabled = effect.isCompressorSupported,
            )
        } else {
            MicrophoneSettingsViewState.DEFAULT
        }
    }
}
