/*
 * Callable that navigates to the youtube_import screen beneath the given route's prefix.
 */
package app.ui.route

import androidx.navigation.NavController

class NavigateToMelteDex(
    val navController: NavController,
    val serverConfig: Route
) : () -> Unit {
    override fun invoke() {
        navController.navigate("${serverConfig.route}/youtube_import")
    }
}
