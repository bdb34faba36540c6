/*
 * Clears the search by setting the shared ImportState text to an empty string.
 */
package app.youtube

import app.meltedex.ImportState

class ClearSearchAction(
    private val searchState: ImportState
) : () -> Unit {
    override fun invoke() {
        searchState.text.value = ""
    }
}
