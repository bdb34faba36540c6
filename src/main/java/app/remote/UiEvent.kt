/*
 * Sealed set of UI events carrying a changed value, a selected gift, or a wrapped UiAction via
 * Dispatch.
 */
package app.remote

import com.melvozo.hikararemotecontroller.beans.GiftInfo

sealed class UiEvent {
    object Idle: UiEvent()
    class TextChanged(val text: String): UiEvent()
    class ValueChanged(val value: Int): UiEvent()
    class ToggleChanged(val enabled: Boolean): UiEvent()
    class Dispatch(val action: UiAction): UiEvent()
    class GiftSelected(val gift: GiftInfo): UiEvent()
}
