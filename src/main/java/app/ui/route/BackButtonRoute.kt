/*
 * Wraps the controller screen as a navigation destination whose invoke renders ControllerRoute
 * with the back callback given at construction.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.controller.ControllerRoute
import app.singer.AnimatedScope

// 控制器畫面，帶返回動作
class BackButtonRoute(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedScope, entry: NavBackStackEntry) {
        ControllerRoute(onBack = onBack)
    }
}
