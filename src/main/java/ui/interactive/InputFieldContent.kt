package ui.interactive

import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes SearchField with the captured arguments; OR-ing 1 into the flags
 * forces it to recompose.
 */
class InputFieldContent(
    val text: String,
    val onValueChange: Function1<String, Unit>,
    val leadingIcon: n1.i_2,
    val trailingIcon: n1.i_2,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<b1.i_2, Int, Unit> {
    override fun invoke(composer: b1.i_2, changed: Int) {
        SearchField(text, onValueChange, leadingIcon, trailingIcon, onClick, composer, changedFlags or 1)
    }
}
