/*
 * Click action that selects the settings row by setting the UI mode state to 4.
 */
package app.webview

import androidx.compose.runtime.MutableState

class SettingsMenuClick(private val uiModeState: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        uiModeState.value = 4
    }
}
