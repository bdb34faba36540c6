package app.remote.ui

import androidx.compose.ui.platform.h2_2
import o0.t1_2

/**
 * Content slot that draws the icon resource passed in by the transition for each state.
 */
object AnimatedIconHost {
    /**
     * No skip check: every invocation redraws, since the resource id is the animated value.
     */
    val animatedIcon: i1.a_2 = e.c_2.D(-1995907122, { scope: m0.w_2, iconRes: Int, composer: b1.i_2, changed: Int ->
        t1_2.a(h2_2.w(iconRes, composer), null, null, null, null, 0f, null, composer, 56, 124)
        Unit
    }, false)
}
