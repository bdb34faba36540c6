package app.webview

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

/**
 * Composed-modifier factory that pads [Modifier]s with values read from a composition local.
 */
internal class ThemedPaddingModifier :
    (Modifier) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
    ): Modifier {
        // The navigation bars' insets pad the start, end and bottom; the top is left as it is.
        val padded = modifier.navigationBarsPadding()
        return padded
    }
}
