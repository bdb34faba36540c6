/*
 * Holds the settings shown in the popup, and DEFAULT shares the all-defaults instance.
 * selectedMicrophonePreset defaults to -1, which no preset list uses.
 */
package app.equalizer.ui

import com.melvozo.hikararemotecontroller.beans.Effect

/**
 * マイク設定画面の UI 状態。
 */
data class MicrophoneSettingsViewState(
    val microphonePresetFlag: Int = Effect.MIC_PRESET_1,
    val selectedMicrophonePreset: Int = -1,
    val device: Int = 0,
    val eqValue: Int = 0,
    val isCompressorEnabled: Boolean = false,
    val compressor: Int = 0,
) {
    companion object {
        val DEFAULT = MicrophoneSettingsViewState()
    }
}
