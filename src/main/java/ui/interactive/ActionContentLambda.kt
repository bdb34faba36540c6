/*
 * Callable composable object that renders HelpText wired to the stored click handler.
 */
package ui.interactive

import androidx.compose.runtime.Composable

class ActionContentLambda(
    val onClick: () -> Unit,
    val changedBits: Int
) {
    @Composable
    operator fun invoke() {
        HelpText(
            onClick = onClick
        )
    }
}
