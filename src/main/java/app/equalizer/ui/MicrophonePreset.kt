package app.equalizer.ui

import androidx.annotation.StringRes

/** One microphone preset: the value the box takes ([id]) and its label. */
data class MicrophonePreset(val id: Int, @StringRes val labelRes: Int)
