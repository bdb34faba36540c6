/*
 * Bundles a search field's text, change callback, modifiers and click action, so invoking it
 * during composition renders SearchField with them.
 */
package ui.interactive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class InputFieldContent(
    val text: String,
    val onValueChange: Function1<String, Unit>,
    val leadingIcon: Modifier,
    val trailingIcon: Modifier,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        SearchField(text, onValueChange, leadingIcon, trailingIcon, onClick)
    }
}
