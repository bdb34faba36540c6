/*
 * Draws a drawable resource as an Image with no content description, so accessibility services
 * skip it; size and placement come only from the caller's modifier.
 */
package app.remote.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** Draws the drawable [iconId] as a decorative image. */
@Composable
fun DrawableIcon(@DrawableRes iconId: Int, modifier: Modifier) {
    Image(painter = painterResource(iconId), contentDescription = null, modifier = modifier)
}
