/*
 * Constrains a composable to its parent: vertically centred, horizontally biased 0.05 toward the
 * start, width filling the constraints and height wrapping content.
 */
package ui.interactive

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object StartConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(scope.parent)
        scope.centerHorizontallyTo(scope.parent, 0.05f)
        scope.width =
            Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
