/*
 * Receiver API that SwipeMenu gives its content for sharing one held state.
 */
package app.ui.multiselect

import androidx.compose.runtime.Composable

interface SwipeMenuHandle {
    fun hasState(): Boolean
    fun getState(): SwipeMenuState?
    fun dismiss()
    @Composable
    fun rememberState(): SwipeMenuState
}
