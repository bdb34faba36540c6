/*
 * Shows a full-screen, centred progress card: a rounded box with a spinning 270° arc above a
 * caption. ProgressIndicator fills the available space and centres ProgressIndicatorLabel. The
 * label's Surface sets a white content colour, which ProgressIndicatorDemo reads through
 * LocalContentColor, so the arc and the text share it. A LaunchedEffect moves an Animatable from 0
 * to 1 once per second, forever. On every frame the Canvas rotates the arc by progress times 360
 * degrees.
 */
package app.ui.multiselect

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shape for the indicator container. */
private val ProgressShape = RoundedCornerShape(8.dp)

/** Background colour of the indicator container. */
private val ProgressColor = Color(0xD9000000)

/** Layout sizes. */
private val IndicatorWidth = 180.dp
/**
 * Side of the square spinner canvas, so the arc's radius comes from this value.
 */
private val IndicatorHeight = 42.dp
private val IndicatorSpacing = 10.dp
/**
 * Gap between the canvas edge and the arc path: 42dp / 2 - 7dp gives a 14dp radius.
 */
private val ArcInset = 7.dp
private val ArcStrokeWidth = 3.dp

/**
 * The animated flag only decides whether the empty pointerInput modifier is attached; the spinner
 * animates either way.
 */
@Composable
fun ProgressIndicator(text: String, animated: Boolean = false) {
    // Optionally attach an empty pointer input handler to the full-screen box.
    val modifier = if (animated) Modifier.pointerInput(Unit) {} else Modifier
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ProgressIndicatorLabel(text)
    }
}

@Composable
private fun ProgressIndicatorLabel(text: String) {
    // The card is fixed at 180dp wide, and its height follows its content.
    Surface(
        modifier = Modifier.width(IndicatorWidth).wrapContentHeight(),
        shape = ProgressShape,
        color = ProgressColor,
        contentColor = Color.White
    ) {
        // The padding is uneven vertically, and 10.5dp separates the spinner from the caption.
        Column(
            modifier = Modifier.padding(start = 5.dp, top = 25.dp, end = 5.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressIndicatorDemo()
            Text(
                text = text,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun ProgressIndicatorDemo() {
    // Animation progress 0.0 .. 1.0.
    val progress = remember { Animatable(0f) }

    // Colour from the current content colour.
    val color = LocalContentColor.current

    // Driver coroutine: animate progress 0 → 1 repeatedly.
    LaunchedEffect(Unit) {
        // infiniteRepeatable never completes, so this coroutine runs until LaunchedEffect cancels
        // it when the composable leaves composition. Linear 1000ms cycles give a steady 360° per
        // second, and the jump from 1 back to 0 is seamless because 360° and 0° look the same.
        progress.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing))
        )
    }

    // Draw.
    Canvas(modifier = Modifier.size(IndicatorHeight)) {
        // With a 42dp canvas this is 21dp - 7dp = 14dp; coerceAtLeast keeps the radius from going
        // negative on a canvas narrower than 14dp.
        val radius = (size.minDimension / 2f - ArcInset.toPx()).coerceAtLeast(0f)
        // rotate pivots on the canvas centre by default, so progress 0.25 turns the arc 90°.
        rotate(progress.value * 360f) {
            // The 270° sweep leaves a 90° gap that shows the rotation. The bounds form a square
            // centred on the canvas, and the 3dp stroke straddles the path, well inside the 7dp
            // inset.
            drawArc(
                color = color,
                startAngle = 0f,
                sweepAngle = 270f,
                useCenter = false,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(radius * 2f, radius * 2f),
                style = Stroke(width = ArcStrokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}
