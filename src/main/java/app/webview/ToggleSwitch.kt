/*
 * Draws a two-position switch: a rounded track, coloured by checked, holding a white circular
 * thumb that can be tapped or dragged horizontally. A tap goes through toggleable straight to
 * onValueChange. A drag goes through the swipeable state, whose confirmStateChange also reports to
 * onValueChange. The caller owns the checked value, and the LaunchedEffect animates the thumb to
 * whatever checked value is passed back in.
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private val disabledTrackColor = Color(151, 151, 151)
private val checkedTrackColor = Color(118, 213, 70)
private val trackShape = RoundedCornerShape(17.5.dp)
internal val borderWidth = 2.dp
internal val thumbShape = CircleShape

internal val thumbColor = Color.White
private val trackWidth = 60.dp
private val trackHeight = 34.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderToggle(checked: Boolean, modifier: Modifier = Modifier, onValueChange: (Boolean) -> Unit) {
    // initialValue only counts on first composition; later changes to checked reach this state
    // through the LaunchedEffect. Returning true lets each swipe settle at its anchor after the
    // new value is reported.
    val swipeableState = rememberSwipeableState(
        initialValue = checked,
        confirmStateChange = { newValue ->
            onValueChange(newValue)
            true
        }
    )
    // The thumb travels the track width minus the track height: 60dp - 34dp = 26dp, which is 52px
    // at density 2.
    val thumbTravel = with(LocalDensity.current) { (trackWidth - trackHeight).toPx() }
    // Thumb positions: left is off, right is on
    val anchors = mapOf(0f to false, thumbTravel to true)

    // Moves the thumb when the checked value changes
    LaunchedEffect(checked) {
        swipeableState.animateTo(checked)
    }

    BoxWithConstraints(
        modifier = modifier
            .clip(trackShape)
            .size(trackWidth, trackHeight)
            .background(if (checked) checkedTrackColor else disabledTrackColor, trackShape)
            .toggleable(value = checked, onValueChange = onValueChange)
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal
            )
    ) {
        // The thumb is 34dp - 2 × 2dp = 30dp across and inset 2dp by padding. It is moved
        // horizontally by the rounded swipe offset, which is read during placement.
        Box(
            Modifier
                .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                .padding(borderWidth)
                .size(trackHeight - borderWidth * 2)
                .background(thumbColor, thumbShape)
        )
    }
}
