package ui.interactive

import androidx.constraintlayout.compose.ConstrainScope

object EndConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        ConstrainScope.a(scope, scope.c)
        // Uses the same 5 percent placement as the start block.
        scope.b(scope.c, 0.05f)
        scope.f(
            e3.v_2(e3.s_2.O)
        )
        scope.e(e3.v_2(e3.t_2()))
    }
}
