package app.navigation.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * One shared instance, so every navigator-created destination reuses the same lambda.
 */
internal object AnimatedContentHolder {
    // Empty content for destinations created by the navigator itself
    val composable: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { }
}
