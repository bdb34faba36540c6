package ui.interactive

import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for TabItem; OR-ing 1 into the captured flags forces recomposition with the same
 * arguments.
 */
class OptionButtonContent(
    val enabled: Boolean,
    val selectedIndex: Int,
    val itemCount: Int,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<b1.i_2, Int, Unit> {
    override fun invoke(composer: b1.i_2, changed: Int) {
        TabItem(enabled, selectedIndex, itemCount, onClick, composer, changedFlags or 1)
    }
}
