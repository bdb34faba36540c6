/*
 * Shows content that, when wider than the space available, scrolls in a repeating animation.
 * Measurement sets two state values: whether scrolling is on, and how far to scroll. These writes
 * recompose MarqueeText, which recreates the Animatable and restarts the effect that animates it.
 * Layout then places the normal and wrapper placeables through ItemOffsetLayout, using the
 * animated value.
 */
package app.webview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import kotlin.math.min

@Composable
public fun MarqueeText(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val marqueeEnabled = remember { mutableStateOf(false) }
    val scrollDistance = remember { mutableStateOf(0f) }
    // Keyed on the flag and the distance, so any change replaces the Animatable and restarts it at
    // 0f.
    val contentWidth = remember(isMarqueeEnabled(marqueeEnabled), scrollDistance.value) { Animatable(0f) }
    LaunchedEffect(isMarqueeEnabled(marqueeEnabled), scrollDistance.value, contentWidth) {
        if (isMarqueeEnabled(marqueeEnabled)) {
            // Each cycle waits 2000 ms, then moves linearly to the distance over 20000 ms and
            // starts again.
            contentWidth.animateTo(
                scrollDistance.value,
                infiniteRepeatable(
                    animation = tween(20000, 2000, LinearEasing),
                ),
            )
        }
    }
    SubcomposeLayout(modifier.clipToBounds()) { constraints ->
        val maxWidth = constraints.maxWidth
        // Content is measured with unlimited width, so its true width can be compared with
        // maxWidth.
        val placeableContent = subcompose(TextOverflowMode.NormalText) { content() }
            .map { measurable -> measurable.measure(constraints.copy(maxWidth = Int.MAX_VALUE)) }
        // With no children, width and height fall back to 0.
        val maxContentWidth = placeableContent.maxByOrNull { it.width }?.width ?: 0
        val maxContentHeight = placeableContent.maxByOrNull { it.height }?.height ?: 0
        // Strictly greater: content exactly as wide as maxWidth does not scroll.
        marqueeEnabled.value = maxContentWidth > maxWidth
        val placeableWrapperContent = if (isMarqueeEnabled(marqueeEnabled)) {
            subcompose(TextOverflowMode.MarqueeText, ContentWrapper(content))
                .map { measurable -> measurable.measure(constraints.copy(maxWidth = Int.MAX_VALUE)) }
        } else {
            null
        }
        // The distance is the wrapper width minus one content width. For example, content 300 px
        // wide and a wrapper 680 px wide give 380f. Without a wrapper it is 0f.
        scrollDistance.value = (placeableWrapperContent?.maxByOrNull { it.width }?.width?.minus(maxContentWidth)?.toFloat() ?: 0f)
        // For example, 500 px content in 300 px gives a 300 px box, and clipToBounds hides the
        // overflow.
        val finalWidth = min(maxContentWidth, maxWidth)
        layout(finalWidth, maxContentHeight, mapOf(), ItemOffsetLayout(placeableWrapperContent, placeableContent, contentWidth))
    }
}

fun isMarqueeEnabled(value: MutableState<Boolean>): Boolean = value.value

/**
 * Puts two copies of the content, with the spacer between them, in one vertically centered row.
 */
@Composable
fun CreateMarqueeItemContent(
    content: @Composable () -> Unit,
    spacer: @Composable () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        spacer()
        content()
    }
}
