/*
 * Captures the text, click handler, enabled flag and column content of a ScaffoldSection, and
 * emits that section again each time invoke runs in composition.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.dialog.PageComponents.ScaffoldSection
import kotlin.jvm.internal.Lambda

class SongDialogLambda(
    val text: String,
    val onClick: () -> Unit,
    val isEnabled: Boolean,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
    val default: Int
) {

    @Composable operator fun invoke(): Unit {
        ScaffoldSection(text, onClick, isEnabled, content)
    }
}
