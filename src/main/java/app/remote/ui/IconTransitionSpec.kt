package app.remote.ui

import m0.b0_2
import m0.g0_2
import m0.o1_2

/**
 * Cross-fade transform used when the icon changes between states.
 */
class IconTransitionSpec : (m0.p_2) -> b0_2 {
    override fun invoke(scope: m0.p_2): b0_2 {
        val transform = m0.c_2.c(g0_2.c(null, 3), g0_2.d(null, 3))
        // False here makes the outgoing and incoming icons share bounds without clipping during
        // the switch.
        transform.d = o1_2(false, m0.j_2.O)
        return transform
    }

    companion object {
        val instance = IconTransitionSpec()
    }
}
