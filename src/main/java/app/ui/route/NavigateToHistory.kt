/*
 * Callable that navigates to the history screen under the given route's prefix.
 */
package app.ui.route

import androidx.navigation.NavController

class NavigateToHistory(
    val navController: NavController,
    val serverConfig: Route
) : () -> Unit {
    override fun invoke() {
        navController.navigate("${serverConfig.route}/history")
    }
}
