/*
 * Clears the search text by setting the shared text state to empty.
 */
package selrovex

import app.meltedex.ImportState as SearchState

class ClearSearchTextAction(
    private val searchState: SearchState,
) : () -> Unit {
    override fun invoke() {
        searchState.text.value = ""
    }
}
