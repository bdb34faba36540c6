/*
 * Bundles tab-item arguments, so invoking it during composition renders TabItem with the enabled
 * flag, selected index, item count and click action.
 */
package ui.interactive

import androidx.compose.runtime.Composable

class OptionButtonContent(
    val enabled: Boolean,
    val selectedIndex: Int,
    val itemCount: Int,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        TabItem(enabled, selectedIndex, itemCount, onClick)
    }
}
