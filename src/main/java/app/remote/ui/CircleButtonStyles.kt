package app.remote.ui

import androidx.compose.ui.platform.h2_2
import com.melvozo.hikara_remote_controller.R
import o0.t1_2
import r0.m1_2

/**
 * Background images for round buttons; both use the same size so swapping them on press does not
 * shift the layout.
 */
object CircleButtonStyles {
    /**
     * 0x51 keeps the scope and composer bits; 16 means nothing changed, so drawing is skipped.
     */
    val circleNormal: i1.a_2 = e.c_2.D(-866855277, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val imageModifier = m1_2.n(n1.i_2.a_2.O, 62f)
            // Content description is null, so the image is decorative for accessibility.
            t1_2.a(h2_2.w(R.drawable.ic_controller_item_circle_normal, composer),
                null, imageModifier, null, null, 0f, null, composer, 440, 120)
        }
        Unit
    }, false)

    val circlePressed: i1.a_2 = e.c_2.D(1064270357, { scope: r0.i_2, composer: b1.i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val imageModifier = m1_2.n(n1.i_2.a_2.O, 62f)
            t1_2.a(h2_2.w(R.drawable.ic_controller_item_circle_pressed, composer),
                null, imageModifier, null, null, 0f, null, composer, 440, 120)
        }
        Unit
    }, false)
}
