/*
 * Runs the spinner's progress animation as a suspending call that ProgressImpl launches.
 */
package app.ui.multiselect

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

internal suspend fun runProgressAnimation(
    progressAnimatable: Animatable<Float, *>,
) {
    // Climbs linearly to 13 each second and restarts, never returning, so only cancelling its
    // coroutine stops it.
    progressAnimatable.animateTo(
        targetValue = 13f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
            ),
        ),
    )
}
