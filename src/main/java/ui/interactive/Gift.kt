/*
 * Places each item of the shared InteractiveState at a random cell of a 4-column by 3-row grid
 * and, by default, shows it as a gift image that dismisses itself. GiftGrid reads state.items, so
 * adding or removing a wrapper recomposes the grid. key(wrapper) ties each item's remembered cell
 * to its wrapper, so other items keep their cells when the list changes. GiftItem runs a timed
 * show, hide and dismiss sequence, and the default content hands it RemoveItemAction(state, it) as
 * the dismiss callback.
 */
package ui.interactive

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import util.imageModelOf

@Composable
fun GiftGrid(
    state: InteractiveState,
    modifier: Modifier,
    content: @Composable (InteractiveItemWrapper) -> Unit = {
        GiftItem(it, RemoveItemAction(state, it))
    },
) {
    androidx.compose.foundation.layout.BoxWithConstraints(
        modifier = modifier.padding(15.dp),
    ) {
        state.items.forEach { wrapper ->
            key(wrapper) {
                // Random cell in a 4x3 grid, kept for the lifetime of the item
                val offsetX = remember { (0..<4).random() }
                val offsetY = remember { (0..<3).random() }
                // Cell size is a quarter of the padded width and a third of the height, so with
                // maxWidth 400dp and offsetX 3 the item starts at 300dp.
                val widthUnit = maxWidth / 4
                val heightUnit = maxHeight / 3

                Box(
                    modifier = Modifier.offset(
                        widthUnit * offsetX,
                        heightUnit * offsetY,
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The Box is anchored at the cell's top-left corner, so the content may extend
                    // past the cell.
                    content(wrapper)
                }
            }
        }
    }
}

@Composable
fun GiftItem(
    item: InteractiveItemWrapper,
    onDismiss: () -> Unit,
) {
    var visible by remember { mutableStateOf(false) }
    // The effect restarts if a different item is passed. It is cancelled if the item leaves
    // composition, and then onDismiss is not reached.
    LaunchedEffect(item) {
        visible = true
        delay(5000)
        visible = false
        // This wait gives the Crossfade time to fade the image out before the item is removed.
        delay(1000)
        onDismiss()
    }
    // Crossfade animates between the shown image and empty content each time visible flips.
    Crossfade(visible) { isVisible ->
        if (isVisible) {
            AsyncImage(
                model = imageModelOf(item.item),
                contentDescription = null,
                modifier = Modifier.size(75.dp),
            )
        }
    }
}
