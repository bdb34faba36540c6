package ui.interactive

import androidx.constraintlayout.compose.ConstrainScope

object StartConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        ConstrainScope.a(scope, scope.c)
        // Places the element at 5 percent along the referenced anchor.
        scope.b(scope.c, 0.05f)
        scope.f(
            e3.v_2(e3.s_2.O)
        )
        scope.e(e3.v_2(e3.t_2()))
    }
}
