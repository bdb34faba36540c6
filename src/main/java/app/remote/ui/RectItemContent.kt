/*
 * Supplies the rect button backgrounds as BoxScope slot lambdas, one for the resting state and one
 * for the pressed state, both drawn at 62 dp.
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

object RectItemContent {
    val rectNormal: @Composable BoxScope.() -> Unit = {
            val imageModifier = Modifier.size(62.dp)
            Image(painterResource(R.drawable.ic_controller_item_rect_normal),
                null, imageModifier)
        Unit
    }

    /**
     * This is the same 62 dp size as rectNormal, so swapping between the resting and pressed
     * images does not change the button's size.
     */
    val rectPressed: @Composable BoxScope.() -> Unit = {
            val imageModifier = Modifier.size(62.dp)
            Image(painterResource(R.drawable.ic_controller_item_rect_pressed),
                null, imageModifier)
        Unit
    }
}
