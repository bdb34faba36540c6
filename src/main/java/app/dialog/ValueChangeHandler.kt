package app.dialog

import b1.m1_2
import u2.v_2

/**
 * Stores every new value and reports the text only when it differs from [text].
 */
class ValueChangeHandler(
    val text: String,
    private val onValueChange: (String) -> Unit,
    private val valueState: m1_2<v_2>
) : (v_2) -> Unit {
    /**
     * The state is updated before the comparison, so equal text is still stored.
     */
    override fun invoke(p1: v_2) {
        valueState.value = p1
        // Compares against the text given at construction, not the previously stored value.
        if (text != p1.a_5.O) {
            onValueChange(p1.a_5.O)
        }
    }
}
