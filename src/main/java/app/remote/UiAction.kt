/*
 * Closed set of user actions, some carrying payloads such as text, coordinates, an index or an
 * order record; being sealed, a when over it can cover every case without else.
 */
package app.remote

import com.melvozo.hikararemotecontroller.beans.OrderRecordInfo

sealed interface UiAction {
    object Cancel: UiAction
    object Confirm: UiAction
    class Search(val query: String): UiAction
    object Refresh: UiAction
    class SelectItem(val id: String): UiAction
    object Dismiss: UiAction
    object Retry: UiAction
    object Submit: UiAction
    class InputText(val text: String): UiAction
    class SetPosition(val x: Int, val y: Int): UiAction
    /**
     * The value defaults to 0 when only type and action are given.
     */
    class SetTime(val type: Int, val action: Int, val value: Int = 0): UiAction
    class OpenUrl(val url: String): UiAction
    class CancelOrder(val order: OrderRecordInfo) : UiAction
    class ShowOrder(val order: OrderRecordInfo): UiAction
    class SelectIndex(val index: Int) : UiAction
    object Reset: UiAction
    object Close: UiAction
    object Back: UiAction
    object Collapse : UiAction
    object Expand : UiAction
}
