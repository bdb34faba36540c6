/*
 * Captures the text, modifier and click handler of an InfoRow, and emits that row again whenever
 * invoke runs in composition.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.ui.dialog.PageComponents.InfoRow
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class SongInputLambda(
    val text: String,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val changed: Int,
    val default: Int
) {

    @Composable operator fun invoke(): Unit {
        InfoRow(text, modifier, onClick)
    }
}
