/*
 * Callable that navigates up through the given controller, behaving the same as NavigateUpAction4.
 */
package app.ui.route

import androidx.navigation.NavController

class NavigateUpHandler(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()         // 回上一個畫面
    }
}
