/*
 * Draws a direction pad image with four invisible tap zones over its arms and a round OK button in
 * the middle. Each tap sends UiAction.SelectIndex with the matching Android DPAD key code to
 * onAction. The zones each own one MutableInteractionSource from a remembered array, and the
 * pressed states read from that array choose which drawable is shown, so the image highlights the
 * held arm. Index order 0 to 3 means up, right, down, left, and it must match in both the drawable
 * choice and the zone wiring.
 */
package app.remote.ui

import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R
import app.remote.UiAction

@Composable
fun DirectionPad(
    modifier: Modifier,
    enabled: Boolean = true,
    onAction: (UiAction) -> Unit
) {
    // The zones below are aligned to the edges of this fixed 248 by 241 dp box, so they stay over
    // the image's arms only while these sizes match the drawables.
    Box(modifier = modifier.size(width = 248.dp, height = 241.dp)) {
        // remember keeps the same four sources across recompositions; new sources on each pass
        // would drop any press in progress.
        val interactionSources = remember { Array(4) { MutableInteractionSource() } }
        val isPressed = interactionSources.map { it.collectIsPressedAsState().value }
        // The first pressed index wins, so if up and left are both held, the up drawable is shown.
        val resId = when {
            isPressed[0] -> R.drawable.ic_controller_direction_up
            isPressed[1] -> R.drawable.ic_controller_direction_right
            isPressed[2] -> R.drawable.ic_controller_direction_down
            isPressed[3] -> R.drawable.ic_controller_direction_left
            else -> R.drawable.ic_controller_direction
        }
        // The image takes no input and is hidden from accessibility; it only shows the state and
        // fades to 30% alpha when disabled.
        Image(
            modifier = Modifier.alpha(if (enabled) 1.0f else 0.3f),
            painter = painterResource(resId), contentDescription = null
        )
        // A tall 50 by 100 dp strip over the upper arm; the side zones are the same shape turned
        // on its side.
        Box(
            modifier = Modifier
                .size(width = 50.dp, height = 100.dp)
                .align(Alignment.TopCenter)
                .clickable(
                    interactionSource = interactionSources[0],
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = { onAction(UiAction.SelectIndex(KeyEvent.KEYCODE_DPAD_UP)) }
                )
        )
        Box(
            modifier = Modifier
                .size(width = 100.dp, height = 50.dp)
                .align(Alignment.CenterEnd)
                .clickable(
                    interactionSource = interactionSources[1],
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = { onAction(UiAction.SelectIndex(KeyEvent.KEYCODE_DPAD_RIGHT)) }
                )
        )
        Box(
            modifier = Modifier
                .size(width = 50.dp, height = 100.dp)
                .align(Alignment.BottomCenter)
                .clickable(
                    interactionSource = interactionSources[2],
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = { onAction(UiAction.SelectIndex(KeyEvent.KEYCODE_DPAD_DOWN)) }
                )
        )
        Box(
            modifier = Modifier
                .size(width = 100.dp, height = 50.dp)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = interactionSources[3],
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = { onAction(UiAction.SelectIndex(KeyEvent.KEYCODE_DPAD_LEFT)) }
                )
        )
        // Declared last, so it sits above the left and right zones where they overlap the central
        // 62 dp circle and takes those taps.
        CenterButton(
            modifier = Modifier.align(Alignment.Center),
            enabled = enabled
        ) { onAction(UiAction.SelectIndex(KeyEvent.KEYCODE_DPAD_CENTER)) }
    }
}


/**
 * The default onAction is NoOpPadAction, so the button can be placed without a handler.
 */
@Composable
fun CenterButton(
    modifier: Modifier,
    enabled: Boolean = true,
    onAction: () -> Unit = NoOpPadAction
) {
    // The circle drawn normally and the label are always shown, and the pressed circle is added
    // only while held, following PressableButton's slot rules.
    PressableButton(
        modifier = modifier.size(62.dp).wrapContentSize(),
        shape = CircleShape,
        contentA = OkItemContent.okCircleNormal,
        contentB = OkItemContent.okLabel,
        contentC = OkItemContent.okCirclePressed,
        enabled = enabled,
        onClick = onAction
    )
}
