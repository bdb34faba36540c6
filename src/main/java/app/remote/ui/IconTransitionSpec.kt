/*
 * Builds the transition for AnimatedContent keyed by an Int: the new content fades in as the old
 * fades out, and size changes are not clipped.
 */
package app.remote.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

class IconTransitionSpec : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        val transform = fadeIn() togetherWith fadeOut()
        scope.run { transform using SizeTransform(false) }
        return transform
    }

    companion object {
        /**
         * One shared instance is enough, since the spec holds no state.
         */
        val instance = IconTransitionSpec()
    }
}
