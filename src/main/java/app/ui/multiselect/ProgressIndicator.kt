/*
 * Shows a looping 24dp spinner whose canvas redraws its bars from a remembered animated progress
 * value.
 */
package app.ui.multiselect

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ProgressImpl(
    color: Color,
    modifier: Modifier = Modifier,
) {
    val progress = remember { Animatable(0f) }

    // Keyed on Unit, the animation launches once on entering composition and is cancelled on
    // leaving.
    LaunchedEffect(Unit) {
        runProgressAnimation(progress)
    }

    Canvas(modifier = modifier.size(IndicatorWidth)) {
        SpinnerDrawLambda(progress, color).invoke(this)
    }
}

@Preview(showBackground = true)
@Composable
private fun ProgressIndicatorDemo() {
    ProgressImpl(color = Color.Black)
}

private val IndicatorWidth = 24.dp
/**
 * Bars run from 2dp to 8dp out from the center, inside the 12dp half-width.
 */
internal val BarCornerInset = 2.dp
internal val BarLength = 6.dp
internal val BarStrokeWidth = 2.dp
