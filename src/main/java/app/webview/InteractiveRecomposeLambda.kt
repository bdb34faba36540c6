/*
 * Holds toggle arguments and, when invoked as a composable lambda, renders the toggle through
 * renderToggle with enabled, modifier and onToggle.
 */
package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class InteractiveRecomposeLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderToggle(enabled, modifier, onToggle)
    }
}
