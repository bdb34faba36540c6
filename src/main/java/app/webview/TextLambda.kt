package app.webview

import androidx.compose.runtime.Composable

/**
 * Recomposes [MenuText] with the captured label.
 */
internal class TextLambda(
    val bits: Int,
    val label: String
) {
    @Composable
    operator fun invoke() {
        // bits held the compiler's changed flags; the plain call needs none.
        MenuText(label)
    }
}
