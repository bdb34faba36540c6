package app.remote.ui

import icon.ControllerIcon

/**
 * Restart lambda that redraws a ControllerIcon with the captured arguments and ignores the
 * incoming flags.
 */
class ArrowPadContent(
    val modifier: n1.i_2,
    val key: Int,
    val changed: Int
) : (b1.i_2, Int) -> Unit {
    override fun invoke(composer: b1.i_2, ignoredChanged: Int) {
        val target = modifier
        // Setting bit 1 forces this to be treated as a recomposition of the same call.
        ControllerIcon(key, changed or 1, composer, target)
    }
}
