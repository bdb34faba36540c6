/*
 * Holds a row scope, a label and a click action, and renders them as a text button in that row
 * when the object is invoked from a composable.
 */
package app.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class BreadcrumbItem(
    val scope: RowScope,
    val label: String,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        scope.showTextButton(
            label,
            onClick
        )
    }
}
