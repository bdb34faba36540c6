package app.webview

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block of BreadcrumbLayout's title column: centred in the parent.
 */
object CenterConstraint : (ConstrainScope) -> Unit {
    /**
     * centerTo links all four sides to the parent, so the column sits in the middle both ways.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(scope.parent)
    }
}

/**
 * Constraint block of BreadcrumbLayout's middle slot: centred vertically only.
 */
object CenterVerticalConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only top and bottom are linked, so start and end are left free here.
        scope.centerVerticallyTo(scope.parent)
    }
}
