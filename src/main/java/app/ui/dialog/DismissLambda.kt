/*
 * Keyboard action handler that ignores its KeyboardActionScope and runs the captured onClick;
 * SelroVexTextField wires it to onDone.
 */
package app.ui.dialog

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda

class DismissLambda(val onClick: () -> Unit) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionScope): Unit {
        onClick.invoke()
    }
}
