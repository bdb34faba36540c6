/*
 * Lays out five SwitchRow entries bound to one shared MutableState. Each row's selected flag
 * compares CounterLambda.readCounter(uiModeState) with a fixed index, and each click handler is
 * remembered per state instance.
 */
package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.melvozo.hikara_remote_controller.R

/**
 * Renders the five menu entries. The entry whose index (0–4) equals
 * `uiModeState.value` is shown as selected; tapping an entry sets
 * `uiModeState.value` to that entry's index.
 */
@Composable
fun MenuItemsContent(uiModeState: MutableState<Int>) {
    // Keying remember on uiModeState lets recomposition reuse the same handler, and a new one is
    // built only when a different state object is passed. If readCounter yields a value outside
    // 0–4, no row is selected.
    SwitchRow(
        selected = CounterLambda.readCounter(uiModeState) == 0,
        textRes = R.string.menu_01,
        iconNormalRes = R.drawable.ic_controller_normal,
        iconSelectedRes = R.drawable.ic_controller_selected,
        onClick = remember(uiModeState) { ClearCounterAction(uiModeState) }
    )
    SwitchRow(
        selected = 1 == CounterLambda.readCounter(uiModeState),
        textRes = R.string.menu_02,
        iconNormalRes = R.drawable.ic_song_table_normal,
        iconSelectedRes = R.drawable.ic_song_table_selected,
        onClick = remember(uiModeState) { SetCounterOneAction(uiModeState) },
    )
    // Here the remembered value is a lambda that calls ProgressStateTwo(uiModeState) on every tap,
    // not a handler object constructed once as in the first, second and fifth rows; the fourth row
    // works the same way.
    SwitchRow(
        selected = 2 == CounterLambda.readCounter(uiModeState),
        textRes = R.string.menu_03,
        iconNormalRes = R.drawable.ic_order_song_list_normal,
        iconSelectedRes = R.drawable.ic_order_song_list_selected,
        onClick = remember(uiModeState) { { ProgressStateTwo(uiModeState) } },
    )
    SwitchRow(
        selected = 3 == CounterLambda.readCounter(uiModeState),
        textRes = R.string.menu_04,
        iconNormalRes = R.drawable.ic_interactive_normal,
        iconSelectedRes = R.drawable.ic_interactive_selected,
        onClick = remember(uiModeState) { { ProgressStateThree(uiModeState) } },
    )
    SwitchRow(
        selected = 4 == CounterLambda.readCounter(uiModeState),
        textRes = R.string.menu_05,
        iconNormalRes = R.drawable.ic_settings_normal,
        iconSelectedRes = R.drawable.ic_settings_selected,
        onClick = remember(uiModeState) { SettingsMenuClick(uiModeState) }
    )
}
