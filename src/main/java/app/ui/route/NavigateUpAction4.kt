/*
 * Callable that asks the navigation controller to navigate up one level each time it runs.
 */
package app.ui.route

import androidx.navigation.NavController

// 定義返回按鈕行為
class NavigateUpAction4(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
