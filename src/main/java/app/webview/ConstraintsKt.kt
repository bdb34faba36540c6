/*
 * Constraint block that centers a child horizontally in its parent, with bias 0.5 meaning exactly
 * halfway, and puts its top flush on the parent's top with no margin.
 */
package app.webview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstraintsKt : Function1<
        ConstrainScope,
        Unit> {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.centerHorizontallyTo(
            scope.parent,
            0.5f
        )
        scope.top.linkTo(
            scope.parent.top,
            0.dp
        )
    }
}
