/*
 * Builds modifiers that add padding from the current window insets for the navigation bars to a
 * caller's modifier.
 */
package app.ui.route

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal object ThemedModifierFactory {
    // Pads for the navigation bars on every side except the top.
    fun create(modifier: Modifier): Modifier = modifier.composed {
        // composed is needed because LocalWindowInsets.current and rememberInsetsPaddingValues are
        // composable reads. The padding is resolved at each use site and follows inset changes.
        padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.navigationBars,
                applyStart = true,
                applyTop = false,
                applyEnd = true,
                applyBottom = true
            )
        )
    }
}
