package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's red (the window_background_red colour). */
private val Red = Color(0xFFF6314C)

/** Text colour of the "edit profile" link under the avatar. */
val EditProfileColor = Red

/**
 * Both palettes use the same red for primary, variant and secondary, so only the remaining
 * Material colours differ between light and dark.
 */
private val LightColors = lightColors(primary = Red, primaryVariant = Red, secondary = Red)

private val DarkColors = darkColors(primary = Red, primaryVariant = Red, secondary = Red)

/** The Material theme of the app's Compose screens. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Dark or light follows the caller's flag, not the system setting.
    MaterialTheme(colors = if (darkTheme) DarkColors else LightColors, content = content)
}
