/*
 * Supplies the two circle backgrounds that ArrowPad hands to PressableButton: one image for the
 * resting state and one for the pressed state.
 */
package app.remote.ui

import androidx.compose.foundation.Image
import com.melvozo.hikara_remote_controller.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object CircleButtonStyles {
    /**
     * The resting circle is 62 dp, the same width ArrowPad sets on the button, so the image spans
     * its full width.
     */
    val circleNormal: @Composable BoxScope.() -> Unit = {
            val imageModifier = Modifier.size(62.dp)
            Image(painterResource(R.drawable.ic_controller_item_circle_normal),
                null, imageModifier)
        Unit
    }

    val circlePressed: @Composable BoxScope.() -> Unit = {
            val imageModifier = Modifier.size(62.dp)
            Image(painterResource(R.drawable.ic_controller_item_circle_pressed),
                null, imageModifier)
        Unit
    }
}
