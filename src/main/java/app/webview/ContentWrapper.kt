/*
 * Returns a composable that, when run, calls CreateMarqueeItemContent with content and
 * marqueeSpacer.
 */
package app.webview

import androidx.compose.runtime.Composable

fun ContentWrapper(
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    CreateMarqueeItemContent(content, marqueeSpacer)
}
