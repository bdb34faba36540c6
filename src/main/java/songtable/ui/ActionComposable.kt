/*
 * Invoking it draws the SongTableFloatingButton card with the stored click action and no count
 * badge.
 */
package songtable.ui

import androidx.compose.runtime.Composable

class ActionComposable(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SongTableFloatingButton(onClick = onClick)
    }
}
