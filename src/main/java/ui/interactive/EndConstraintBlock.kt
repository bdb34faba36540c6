/*
 * Constrains a composable to its parent: centred vertically, placed near the start by a horizontal
 * bias of 0.05, filling its constrained width and wrapping its height.
 */
package ui.interactive

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object EndConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(scope.parent)
        scope.centerHorizontallyTo(scope.parent, 0.05f)
        scope.width =
            Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
