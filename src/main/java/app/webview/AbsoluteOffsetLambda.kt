/*
 * Turns the swipe state's current offset into a horizontal IntOffset with no vertical shift,
 * truncating the float toward zero.
 */
package app.webview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

@OptIn(ExperimentalMaterialApi::class)
class AbsoluteOffsetLambda(
    val checkedState: SwipeableState<Boolean>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(checkedState.offset.value.toInt(), 0)
}
