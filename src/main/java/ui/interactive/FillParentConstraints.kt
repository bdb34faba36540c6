/*
 * Layout rule that pins a child to the parent's top, centred horizontally at full constrained
 * width. Height is left at its default.
 */
package ui.interactive

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)
            width = Dimension.fillToConstraints
        }
    }
}
