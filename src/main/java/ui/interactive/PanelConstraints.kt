package ui.interactive

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Pins the voice/gift/text panel to the bottom of the parent across its full width.
 */
internal object PanelConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
            // Centring plus fillToConstraints stretches the panel from the parent's start edge to
            // its end edge.
            centerHorizontallyTo(parent)
            width = Dimension.fillToConstraints
        }
    }
}
