/*
 * Supplies the OK button's parts as BoxScope slot lambdas: resting and pressed circle backgrounds
 * and a centered label, with both images at 67 dp rather than the 62 dp of CircleButtonStyles.
 */
package app.remote.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvozo.hikara_remote_controller.R

object OkItemContent {
    val okCircleNormal: @Composable BoxScope.() -> Unit = {
        val imageModifier = Modifier.size(67.dp)
        Image(painterResource(R.drawable.ic_controller_item_circle_normal_ok),
            null, imageModifier)
        Unit
    }

    /**
     * The pressed state reuses the general pressed circle drawable, only drawn at the larger 67
     * dp.
     */
    val okCirclePressed: @Composable BoxScope.() -> Unit = {
        val imageModifier = Modifier.size(67.dp)
        Image(painterResource(R.drawable.ic_controller_item_circle_pressed),
            null, imageModifier)
        Unit
    }

    /**
     * White bold 24 sp text is centered in the box and held to one unwrapped line that may draw
     * past its bounds.
     */
    val okLabel: @Composable BoxScope.() -> Unit = {
        val labelModifier = Modifier.align(Alignment.Center)
        val textColor = Color.White
        val fontWeight = FontWeight.Bold
        Text("OK", labelModifier, textColor, fontSize = 24.sp, fontWeight = fontWeight, overflow = TextOverflow.Visible, softWrap = false, maxLines = 1)
        Unit
    }
}
