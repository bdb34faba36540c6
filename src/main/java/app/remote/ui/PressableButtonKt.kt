/*
 * Renders a clickable box that shrinks a little while pressed and stacks up to three content
 * slots, with one more composable placed below it in a column. A single remembered interaction
 * source feeds the clickable and the pressed state. That state drives a spring animation of the
 * scale between 1.0 and 0.95 and decides whether contentC is drawn. Disabled buttons are drawn at
 * 30% alpha and ignore clicks.
 */
package app.remote.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun PressableButton(
    modifier: Modifier,
    shape: Shape = RectangleShape,
    contentA: @Composable BoxScope.() -> Unit = PlaceholderItems.placeholderItemA,
    contentB: @Composable BoxScope.() -> Unit = PlaceholderItems.placeholderItemB,
    contentC: @Composable BoxScope.() -> Unit = PlaceholderItems.placeholderItemC,
    top: @Composable () -> Unit = PlaceholderItems.placeholderTop,
    enabled: Boolean = true,
    onClick: () -> Unit = NoOpPressAction
) {
    // The same source must reach clickable below, or isPressed would never become true.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The spring stops once within 0.01 of its target, so after release the value ends at exactly
    // 1.0, which the layer check below relies on.
    val animatedValue by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1.0f,
        animationSpec = spring(
            visibilityThreshold = 0.01f
        ),
        label = "FloatAnimation"
    )
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clickable comes before the scale and clip, so the touch area keeps the full box size
        // while only the drawing shrinks.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick
                )
                .alpha(if (enabled) 1.0f else 0.3f)
                .then(
                    if (animatedValue != 1.0f) Modifier.graphicsLayer {
                        scaleX = animatedValue
                        scaleY = animatedValue
                    } else Modifier
                )
                .clip(shape),
            contentAlignment = Alignment.TopStart
        ) {
            // The slots paint in order, each over the one before, so contentC covers A and B while
            // pressed.
            contentA()
            contentB()
            if (isPressed) contentC()
        }
        // Placed under the box in the column, outside the click area, fade and scaling.
        top()
    }
}
