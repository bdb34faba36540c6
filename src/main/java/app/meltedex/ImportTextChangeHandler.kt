/*
 * Field change callback: it stores every new TextFieldValue, but reports the text upward only when
 * it differs from the text given at construction, so cursor moves are not forwarded.
 */
package app.meltedex

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ImportTextChangeHandler(
    val initialText: String,
    val onTextImported: (String) -> Unit,
    val textState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit
{
    override fun invoke(p1: TextFieldValue)
    {
        textState.value = p1
        if (initialText != p1.text) onTextImported(p1.text)
    }
}
