package app.ui.route

import androidx.navigation.NavController

/**
 * The song-book page's close action: back to the page that opened it.
 */
class SelroVexListCallbacks(
    private val navController: NavController
) : () -> Unit {
    /**
     * Goes up the graph rather than popping back, and ignores navigateUp's result.
     */
    override fun invoke() {
        navController.navigateUp()
    }
}
