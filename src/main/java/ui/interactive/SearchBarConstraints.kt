/*
 * Layout rule for the search bar. It starts 40dp below the parent's top, ends at the top of the
 * given reference, and is inset 20dp from each side.
 */
package ui.interactive

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SearchBarConstraints : (ConstrainScope) -> Unit {
    val current: ConstrainedLayoutReference
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, 40.dp)
            bottom.linkTo(current.top)
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
            // With fillToConstraints, the width is the parent width minus the two 20dp margins,
            // and the height is whatever lies between the two vertical anchors.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

    constructor(current: ConstrainedLayoutReference) : super() {
        this.current = current
    }
}
