/*
 * Draws a 62 by 132 dp vertical rocker, with an increase button in the top half and a decrease
 * button in the bottom half. Each button reports presses through its own remembered
 * MutableInteractionSource. The press states collected from those sources drive an overlay layer,
 * which shows a pressed image turned toward whichever half is held, with the title text centered
 * above the buttons. The selected flag dims the lower layer and also disables both buttons, so an
 * unselected control shows at 30% opacity and ignores taps.
 */
package app.remote.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R

@Composable
fun VolumeControl(
    title: Int,
    selected: Boolean = true,
    onIncrease: () -> Unit = {},
    onDecrease: () -> Unit = {}
) {
    // Each source is remembered so it survives recomposition; a new source on every pass would
    // lose the pressed state partway through a touch.
    val increaseInteractionSource = remember { MutableInteractionSource() }
    val decreaseInteractionSource = remember { MutableInteractionSource() }

    // Each state is true while its button is held and false after release or cancel; reading these
    // values recomposes the overlay.
    val isIncreasePressed by increaseInteractionSource.collectIsPressedAsState()
    val isDecreasePressed by decreaseInteractionSource.collectIsPressedAsState()

    // Each button has a required size of 62 by 66 dp, and the two together make exactly the 132 dp
    // outer height. The top-aligned and bottom-aligned halves therefore meet with no gap or
    // overlap.
    Box(
        modifier = Modifier.size(62.dp, 132.dp)
    ) {
        //image
        Box(modifier = Modifier.alpha(if (selected) 1.0f else 0.3f).matchParentSize()) {
            Image(
                painter = painterResource(R.drawable.ic_tunning_vertical),
                contentDescription = null
            )

            //buttons
            Image(
                painter = painterResource(R.drawable.ic_increase),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .requiredSize(62.dp, 66.dp)
                    .clickable(
                        interactionSource = increaseInteractionSource,
                        indication = LocalIndication.current,
                        enabled = selected,
                        onClick = onIncrease
                    ),
                contentScale = ContentScale.FillBounds
            )

            Image(
                painter = painterResource(R.drawable.ic_decrease),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .requiredSize(62.dp, 66.dp)
                    .clickable(
                        interactionSource = decreaseInteractionSource,
                        indication = LocalIndication.current,
                        enabled = selected,
                        onClick = onDecrease
                    ),
                contentScale = ContentScale.FillBounds
            )
        }

        // This box is drawn after the dimmed one, so it lies on top and is outside that alpha. The
        // title and the press overlay stay fully opaque even when the control is not selected.
        Box(modifier = Modifier.matchParentSize()) {
            Text(
                text = stringResource(title),
                modifier = Modifier.align(Alignment.Center)
            )

            //press background
            if (isIncreasePressed || isDecreasePressed) {
                Image(
                    painter = painterResource(R.drawable.ic_tunning_vertical_pressed),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer {
                        // One pressed drawable serves both halves: it is unrotated for increase
                        // and turned 180 degrees about its center for decrease. If both halves are
                        // held at once, the increase orientation wins.
                        rotationZ = if (isIncreasePressed) 0f else 180f
                    }
                )
            }
        }
    }
}
