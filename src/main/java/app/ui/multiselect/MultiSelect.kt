/*
 * Builds the multi-select UI. MultiSelectProvider wraps a SelectionState in a SelectionController
 * and hands it to its content. AnimatedSelectionItem reads each key's checked state through that
 * controller and writes toggles back to it. SelectableAnimatedRow draws the row, an animated check
 * icon and, while selection is enabled, a tap overlay.
 */
package app.ui.multiselect

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.melvozo.hikara_remote_controller.R

@Composable
fun MultiSelectProvider(
    state: SelectionState = rememberSelectionState(false),
    content: @Composable (SelectionController) -> Unit,
) {
    // Keyed on state, so a new controller is built only when a different SelectionState instance
    // is passed.
    val controller = remember(state) { createSelectionController(state) }
    content(controller)
}

private fun createSelectionController(state: SelectionState): SelectionController =
    object : SelectionController {
        @Composable
        override fun getSelectedState(key: Any): State<Boolean> = state.selectedState(key)

        override fun setSelected(key: Any, selected: Boolean) {
            // In inverted mode the list holds the keys that are not selected.
            if (!state.isInverted() && selected || state.isInverted() && !selected) {
                // Example: in inverted mode, deselecting key A adds A to the list, and selecting A
                // again removes it.
                state.selectedKeys.add(key)
            } else {
                state.selectedKeys.remove(key)
            }
        }

        override fun isEnabled(): Boolean = state.isEnabled()
    }

/**
 * Binds one item to its key: it reads the key's state from the controller and turns row toggles
 * into setSelected calls.
 */
@Composable
fun SelectionController.AnimatedSelectionItem(
    key: Any,
    checkAtStart: Boolean = true,
    checkPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit,
) {
    // The delegated read subscribes this item to its own key's derived state, so it recomposes
    // when that key flips.
    val checked by getSelectedState(key)
    val enabled = isEnabled()

    SelectableAnimatedRow(
        selected = checked,
        onSelectedChange = { setSelected(key, it) },
        enabled = enabled,
        checkAtStart = checkAtStart,
        checkPadding = checkPadding,
        content = content,
    )
}

@Composable
fun SelectableAnimatedRow(
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    enabled: Boolean = false,
    checkAtStart: Boolean = true,
    checkPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit
) {
    Box {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Check icon before the content.
            AnimatedVisibility(visible = enabled && checkAtStart) {
                SelectionCheckIcon(Modifier.padding(checkPadding), selected)
            }
            // The weight gives the content all the width the icons leave, which keeps the icon at
            // the row's edge.
            Box(modifier = Modifier.weight(1f)) {
                content()
            }
            // Check icon after the content.
            AnimatedVisibility(visible = enabled && !checkAtStart) {
                SelectionCheckIcon(Modifier.padding(checkPadding), selected)
            }
        }
        // When disabled there is no overlay, so taps reach the content's own handlers.
        if (enabled) {
            // Covers the whole row so that a tap toggles the selection.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .toggleable(value = selected, onValueChange = onSelectedChange)
            )
        }
    }
}

@Composable
fun SelectionCheckIcon(
    modifier: Modifier,
    checked: Boolean,
) {
    // There is no content description; the overlay's toggleable carries the on/off state.
    Image(
        painter = painterResource(
            id = if (checked) R.drawable.ic_multiselect_checked
            else R.drawable.ic_multiselect_unchecked
        ),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
fun rememberSelectionState(enabled: Boolean = false): SelectionState {
    // remember has no keys, so enabled only matters at first composition, and later values are
    // ignored.
    return remember {
        SelectionState(
            limit = 0,
            enabled = enabled,
            inverted = false,
        )
    }
}
