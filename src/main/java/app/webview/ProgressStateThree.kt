/*
 * Sets the shared progress state to 3, updating any composable that reads it.
 */
package app.webview

import androidx.compose.runtime.MutableState

fun ProgressStateThree(progressState: MutableState<Int>) {
    progressState.value = 3
}
