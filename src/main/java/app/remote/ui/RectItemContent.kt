package app.remote.ui

import androidx.compose.ui.platform.h2_2
import com.melvozo.hikara_remote_controller.R
import o0.t1_2
import r0.m1_2

/**
 * Rectangular backgrounds at the same 62 size as the round ones, so either shape fits the same
 * slot.
 */
object RectItemContent {
    /**
     * Skipped when 0x51 yields 16, meaning scope and composer flags are unchanged.
     */
    val rectNormal: i1.a_2 = e.c_2.D(927047321, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val imageModifier = m1_2.n(n1.i_2.a_2.O, 62f)
            t1_2.a(h2_2.w(R.drawable.ic_controller_item_rect_normal, composer),
                null, imageModifier, null, null, 0f, null, composer, 440, 120)
        }
        Unit
    }, false)

    val rectPressed: i1.a_2 = e.c_2.D(1908002135, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val imageModifier = m1_2.n(n1.i_2.a_2.O, 62f)
            t1_2.a(h2_2.w(R.drawable.ic_controller_item_rect_pressed, composer),
                null, imageModifier, null, null, 0f, null, composer, 440, 120)
        }
        Unit
    }, false)
}
