/*
 * Composable wrapper that shows the scan screen with no arguments.
 */
package app.ui.route

import androidx.compose.runtime.Composable

class ChangedFlagsLambda(private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        ScanScreen()
    }
}
