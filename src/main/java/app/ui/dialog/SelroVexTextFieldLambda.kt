package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that replays a SelroVexTextField call with the captured arguments. The changed
 * flags are OR'ed with 1 so the replay is treated as forced, and the default-argument mask is
 * passed through untouched.
 */
class SelroVexTextFieldLambda(
    val modifier: Modifier,
    val buttonModifier: Modifier,
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val onSubmit: () -> Unit,
    val changed: Int,
    val default: Int
) {

    @Composable operator fun invoke(composer: Composer? = null, i: Int = 0): Unit {
        SelroVexTextField(
            modifier = modifier,
            buttonModifier = buttonModifier,
            value = value,
            onValueChange = onValueChange,
            onSubmit = onSubmit,
            composer = composer,
            changed = changed or 1,
            defaultFlags = default
        )
    }
}
