package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/** The screen's surface in the theme's background colour, or its surface colour when [elevated]. */
@Composable
fun ThemeSurface(elevated: Boolean, content: @Composable () -> Unit) {
    // The content colour follows the chosen colour through contentColorFor.
    Surface(color = if (elevated) MaterialTheme.colors.surface else MaterialTheme.colors.background, content = content)
}
