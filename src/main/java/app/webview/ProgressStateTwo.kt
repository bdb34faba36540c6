/*
 * Sets the shared progress state to 2, updating any composable that reads it.
 */
package app.webview

import androidx.compose.runtime.MutableState

fun ProgressStateTwo(progressState: MutableState<Int>) {
    progressState.value = 2
}
