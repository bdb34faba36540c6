/*
 * Behaves like SubmitAction but does nothing when the text is empty, so pressing Done on a blank
 * field submits nothing.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

class SubmitIfNotEmpty(
    val valueState: MutableState<TextFieldValue>,
    val onSubmit: (String) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        if (!valueState.value.text.isEmpty()) onSubmit.invoke(valueState.value.text)
    }
}
