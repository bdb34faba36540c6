/*
 * Stores each incoming string in the shared action state as OpenUrl(string), replacing the
 * previous action.
 */
package selrovex

import androidx.compose.runtime.MutableState

class SearchQueryChangeHandler(
    private val queryState: MutableState<SelroVexAction>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        queryState.value = SelroVexAction.OpenUrl(it)
    }
}
