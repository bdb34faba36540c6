/*
 * Navigates the host controller to the route string it receives, unchanged.
 */
package app.ui.route

import androidx.navigation.NavHostController

class NavigateToRouteLambda(
    private val navController: NavHostController
) : Function1<String, Unit> {

    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
