/*
 * Each invoke creates a fresh MutableState<Int> starting at page 0, typed as Any.
 */
package songtable.ui

import androidx.compose.runtime.mutableStateOf

internal data object InitialPageProvider : () -> Any {
    override fun invoke(): Any = mutableStateOf(0)
}
