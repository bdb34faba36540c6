package app.remote.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty slot contents; they draw nothing
object PlaceholderItems {
    /**
     * Each placeholder is its own lambda, so slots stay separate even though their
     * bodies match.
     */
    val placeholderItemA: @Composable BoxScope.() -> Unit = {
        Unit
    }

    val placeholderItemB: @Composable BoxScope.() -> Unit = {
        Unit
    }

    val placeholderItemC: @Composable BoxScope.() -> Unit = {
        Unit
    }

    /**
     * This variant takes no scope.
     */
    val placeholderTop: @Composable () -> Unit = {
        Unit
    }
}
