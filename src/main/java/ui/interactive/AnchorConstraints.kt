/*
 * Supplies a ConstraintLayout rule that stretches a child from the parent's top down to the top of
 * a given reference. The child is centred horizontally and fills the space between those anchors.
 */
package ui.interactive

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AnchorConstraints : (ConstrainScope) -> Unit {
    val current: ConstrainedLayoutReference
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            // Ending at current.top puts this child above the referenced one, so its height is the
            // gap between the parent's top and that reference.
            bottom.linkTo(current.top)
            centerHorizontallyTo(parent)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

    constructor(current: ConstrainedLayoutReference) : super() {
        this.current = current
    }
}
