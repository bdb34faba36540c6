/*
 * Small helpers for animation, keys and bar styling: a duration conversion, a placement animation
 * for lazy items, two key builders, and a function that picks icon darkness from a colour's
 * luminance before calling a SystemBarStyler.
 */
package ui.systembar

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.IntOffset

/**
 * Ignores the three vectors; delay 100 ms plus duration 300 ms gives 400,000,000 ns.
 */
fun VectorizedDurationBasedAnimationSpec<*>.durationNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    velocity: AnimationVector,
): Long = (delayMillis + durationMillis) * 1_000_000L

/**
 * Fades are disabled, so only position changes animate, with a spring of stiffness 400.
 */
@OptIn(ExperimentalFoundationApi::class)
inline fun LazyItemScope.animateItemPlacement(): Modifier =
    Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null, placementSpec =
        spring(
            stiffness = 400f,
            visibilityThreshold = IntOffset.VisibilityThreshold,
        ),
    )

/**
 * Int arithmetic wraps on overflow, and page 0 always yields 0.
 */
inline fun combineHash(
    hash: String,
    page2: Int,
    page: Int,
): Int = (hash.hashCode() + page2) * page

/**
 * Plain concatenation: "a", 1, "b", 2 gives "a1b2".
 */
inline fun concatKey(
    hash: String,
    page2: Int,
    page: String,
    page1: Int,
): String = hash + page2 + page + page1

/**
 * Luminance above 0.5 requests dark icons, so white (1.0) gets dark icons and black (0.0) light
 * ones; the transform lays 30% black over the colour.
 */
fun applyBarStyle(
    statusBarStyler: SystemBarStyler,
    barColor: Color,
) {
    statusBarStyler.styleSystemBars(
        barColor,
        barColor.luminance() > 0.5f,
        true,
        SystemBarsProvider.colorTransform,
    )
}
