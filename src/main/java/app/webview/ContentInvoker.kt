/*
 * Wraps a composable lambda in another that simply invokes it.
 */
package app.webview

import androidx.compose.runtime.Composable

internal fun ContentInvoker(
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    content()
}
