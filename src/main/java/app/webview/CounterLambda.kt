/*
 * Keeps an integer counter that starts at 0 and is remembered across recompositions. It passes the
 * counter's current value to a themed container and the state object to the menu content. Because
 * the value is read during composition, any write to the state recomposes this scope.
 */
package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object CounterLambda {
    fun readCounter(counter: MutableState<Int>): Int {
        return counter.value
    }

    @Composable
    operator fun invoke() {
        val counter = remember { mutableStateOf(0) }
        ThemedContainer(readCounter(counter)) {
            MenuItemsContent(counter)
        }
    }
}
