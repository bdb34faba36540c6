package app.webview

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block used for the bottom slot of BreadcrumbLayout.
 */
object ConstraintsKt : Function1<
        ConstrainScope,
        Unit> {
    override fun invoke(
        scope: ConstrainScope
    ) {
        // The 0.5f bias places the element midway along the constrained axis.
        scope.b(
            scope.c,
            0.5f
        )
        androidx.compose.ui.platform.z_2.t(
            scope.f,
            scope.c.d,
            0f,
            6
        )
    }
}
