/*
 * Placement step for a custom layout: each child is placed at the same spot, with y at zero and x
 * at the negated offset.
 */
package app.webview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.Placeable

// Places the measured items shifted to the left by the current animated offset
class ItemOffsetLayout(
    private val placeables1: List<Placeable>?,
    private val placeables2: List<Placeable>,
    private val offset: Animatable<Float, AnimationVector1D>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * toInt truncates toward zero, so an offset of 12.7 places the children at x = -12.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeables1 wins whenever it is non-null, even if it is empty; placeables2 is placed
            // only when placeables1 is null.
            if (placeables1 != null) {
                placeables1.forEach { placeable ->
                    placeable.place(x = -offset.value.toInt(), y = 0, zIndex = 0f)
                }
            } else {
                placeables2.forEach { placeable ->
                    placeable.place(x = -offset.value.toInt(), y = 0, zIndex = 0f)
                }
            }
        }
    }
}
