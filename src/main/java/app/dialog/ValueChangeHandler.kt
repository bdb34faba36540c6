package app.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stores every new value and reports the text only when it differs from [text].
 */
class ValueChangeHandler(
    val text: String,
    private val onValueChange: (String) -> Unit,
    private val valueState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    /**
     * The state is updated before the comparison, so equal text is still stored.
     */
    override fun invoke(p1: TextFieldValue) {
        valueState.value = p1
        // Compares against the text given at construction, not the previously stored value.
        if (text != p1.text) {
            onValueChange(p1.text)
        }
    }
}
