/*
 * Holds a shared AnimatedContent body that draws the drawable whose resource id it receives, with
 * no content description.
 */
package app.remote.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object AnimatedIconHost {
    val animatedIcon: @Composable AnimatedContentScope.(Int) -> Unit = { iconRes ->
        Image(painterResource(iconRes), null)
        Unit
    }
}
