/*
 * Click handler that reads the text from the shared state when it fires and passes it to onSubmit,
 * even when it is empty.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

class SubmitAction(
    val valueState: MutableState<TextFieldValue>,
    val onSubmit: (String) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        onSubmit.invoke(valueState.value.text)
    }
}
