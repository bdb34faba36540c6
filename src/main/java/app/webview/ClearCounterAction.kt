/*
 * Resets the wrapped Compose counter state to zero whenever this zero-argument action is invoked.
 */
package app.webview

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ClearCounterAction(private val counter: MutableState<Int>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        counter.value = 0
    }
}
