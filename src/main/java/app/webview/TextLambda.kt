package app.webview

import androidx.compose.runtime.Composer

/**
 * Recomposes [MenuText] with the captured label.
 */
internal class TextLambda(
    val bits: Int,
    val label: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Bit 1 is always set on the changed flags before delegating, whatever value was passed in
        // as changed.
        MenuText(bits or 1, composer, label)
    }
}
