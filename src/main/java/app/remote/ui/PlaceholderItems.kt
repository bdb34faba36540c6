package app.remote.ui

import b1.f0_2
import b1.q1_2

// Empty slot contents; when not skipped they only read f0_2.a
object PlaceholderItems {
    /**
     * Each placeholder registers under its own key, so slots stay separate even though their
     * bodies match.
     */
    val placeholderItemA: i1.a_2 = e.c_2.D(851664321, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            // The read has no effect on output; the slot draws nothing.
            val marker: q1_2 = f0_2.a
        }
        Unit
    }, false)

    val placeholderItemB: i1.a_2 = e.c_2.D(-860913088, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val marker: q1_2 = f0_2.a
        }
        Unit
    }, false)

    val placeholderItemC: i1.a_2 = e.c_2.D(-298591082, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val marker: q1_2 = f0_2.a
        }
        Unit
    }, false)

    /**
     * This variant takes no scope, so its skip test uses 0xb and 2.
     */
    val placeholderTop: i1.a_2 = e.c_2.D(280578796, { composer: b1.i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val marker: q1_2 = f0_2.a
        }
        Unit
    }, false)
}
