/*
 * Holds a menu entry, click handler, selection state, modifier and two flag values; invoking it
 * draws a MenuItemRow with only the entry and the click handler.
 */
package app.youtube

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.meltedex.MenuItem as ImportScope
import app.meltedex.MenuItemRow
import kotlin.jvm.internal.Lambda

class ImportItemComposable(
    val modifier: Modifier,
    val item: ImportScope,
    val selected: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        MenuItemRow(
            item = item,
            onClick = onClick,
        )
    }
}
