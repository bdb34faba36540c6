/*
 * onValueChange handler that writes every edit from the TextField straight into the shared
 * MutableState, driving recomposition and the enabled check.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

class SetValueLambda(val valueState: MutableState<TextFieldValue>) : Lambda<Unit>(1), Function1<TextFieldValue, Unit> {

    override fun invoke(textFieldValue: TextFieldValue): Unit {
        val mutableState = valueState
        mutableState.value = textFieldValue
    }
}
