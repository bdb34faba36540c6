package songtable.ui

import androidx.compose.runtime.Composable
import components.ActionButton

/**
 * Always draws the action button collapsed, whatever the caller's state.
 */
@Composable
fun ActionButtonContent(onClick: () -> Unit) {
    ActionButton(
        onClick = onClick,
        expanded = false,
    )
}
