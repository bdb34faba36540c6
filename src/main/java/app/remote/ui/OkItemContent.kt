package app.remote.ui

import androidx.compose.ui.platform.h2_2
import com.melvozo.hikara_remote_controller.R
import o0.t1_2
import r0.m1_2
import s1.t_2
import y0.c5_2

/**
 * The OK button is larger (67) than the other round buttons (62), so it has its own backgrounds.
 */
object OkItemContent {
    val okCircleNormal: i1.a_2 = e.c_2.D(-670684323, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val imageModifier = m1_2.n(n1.i_2.a_2.O, 67f)
            t1_2.a(h2_2.w(R.drawable.ic_controller_item_circle_normal_ok, composer),
                null, imageModifier, null, null, 0f, null, composer, 440, 120)
        }
        Unit
    }, false)

    val okCirclePressed: i1.a_2 = e.c_2.D(728269279, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val imageModifier = m1_2.n(n1.i_2.a_2.O, 67f)
            // The pressed state reuses the shared pressed circle rather than an OK-specific one.
            t1_2.a(h2_2.w(R.drawable.ic_controller_item_circle_pressed, composer),
                null, imageModifier, null, null, 0f, null, composer, 440, 120)
        }
        Unit
    }, false)

    val okLabel: i1.a_2 = e.c_2.D(-2118691170, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.w()
        } else {
            // Centered within the scope so the text sits over the circle.
            val labelModifier = scope.c(n1.i_2.a_2.O, n1.a_2.a_3.e)
            val textColor = t_2.d
            val fontWeight = t2.o_2.U
            // Font size 24 with a fixed colour and weight; these arguments are set explicitly and
            // so are not defaulted.
            c5_2.c("OK", labelModifier, textColor, e.c_2.N(24), null, fontWeight, null, 0L, null, null, 0L, 3, false, 1, null, null,
                composer, 200070, 3120, 55248)
        }
        Unit
    }, false)
}
