/*
 * Forwards every UiAction it is invoked with straight to the view model's dispatch.
 */
package app.equalizer.ui

import app.remote.UiAction

/**
 * UiAction を ViewModel に渡す。
 */
internal class MicrophoneSettingsEventHandler(
    private val viewModel: MicrophoneSettingsViewModel,
) : (UiAction) -> Unit {
    override operator fun invoke(action: UiAction) {
        viewModel.dispatch(action)
    }
}
