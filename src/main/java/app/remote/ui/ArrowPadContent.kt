/*
 * Holds a modifier and an icon key, and invoking the object draws ControllerIcon with that key and
 * modifier.
 */
package app.remote.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icon.ControllerIcon

class ArrowPadContent(
    val modifier: Modifier,
    val key: Int,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        val target = modifier
        ControllerIcon(key, target)
    }
}
