package app.webview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

/**
 * Composed-modifier factory that pads [Modifier]s with values read from a composition local.
 */
internal class ThemedPaddingModifier :
    Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        line: Int
    ): Modifier {
        // Start and end must stay paired so the composer's group stack stays balanced.
        composer.startReplaceableGroup(102551908)
        // The four booleans and 484 are passed through unchanged to ee.j_2.F.
        val padded = e.b_2.f0(
            modifier,
            ee.j_2.F(
                (composer.consume(ba.o_2.a_5) as ba.m_2).a(),
                true, false, true, true,
                composer, 484
            )
        )
        composer.endReplaceableGroup()
        return padded
    }
}
