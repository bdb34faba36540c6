/*
 * Holds fixed lists of microphone presets. Each entry pairs an integer with a string resource for
 * its label, and callers pick whichever list fits.
 */
package app.equalizer.ui

import com.melvozo.hikara_remote_controller.R

/**
 * Microphone presets.
 */
object MicrophonePresets {
    /**
     * Seven entries, numbered 0 through 6 in order.
     */
    val allPresets = listOf(
        MicrophonePreset(0, R.string.mic_preset_original),
        MicrophonePreset(1, R.string.mic_preset_recording_room),
        MicrophonePreset(2, R.string.mic_preset_ktv),
        MicrophonePreset(3, R.string.mic_preset_concert_hall),
        MicrophonePreset(4, R.string.mic_preset_cartoon),
        MicrophonePreset(5, R.string.mic_preset_monster),
        MicrophonePreset(6, R.string.mic_preset_grand_opera_house),
    )

    /**
     * Drops both the cartoon and monster entries, keeping numbers 0 to 3 and 6.
     */
    val presetsWithoutCartoon = listOf(
        MicrophonePreset(0, R.string.mic_preset_original),
        MicrophonePreset(1, R.string.mic_preset_recording_room),
        MicrophonePreset(2, R.string.mic_preset_ktv),
        MicrophonePreset(3, R.string.mic_preset_concert_hall),
        MicrophonePreset(6, R.string.mic_preset_grand_opera_house),
    )

    /**
     * Also drops both cartoon and monster, and numbers its five entries 0 to 4. Grand opera house
     * appears here as 4, where allPresets gives it 6.
     */
    val presetsWithoutMonster = listOf(
        MicrophonePreset(0, R.string.mic_preset_original),
        MicrophonePreset(1, R.string.mic_preset_recording_room),
        MicrophonePreset(2, R.string.mic_preset_ktv),
        MicrophonePreset(3, R.string.mic_preset_concert_hall),
        MicrophonePreset(4, R.string.mic_preset_grand_opera_house),
    )
}
