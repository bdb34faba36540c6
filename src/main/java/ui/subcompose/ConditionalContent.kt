/*
 * Runs content inside ReusableContentHost, which keeps it active while the slot's active flag is
 * true and deactivates it for reuse when the flag is false.
 */
package ui.subcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContentHost

class ConditionalContent(
    private val scope: SubcomposeState.SlotInfo,
    private val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        ReusableContentHost(scope.active.value) {
            content()
        }
    }

}
