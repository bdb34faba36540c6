/*
 * Navigation destination that shows CategoryScreen, wiring its action to up-navigation and its
 * category taps to a handler that builds routes under SongTableRoute.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.category.CategoryScreen
import app.ui.route.Route.SongTableRoute
import app.singer.AnimatedScope

class EditUserNameRoute(
    private val navController: NavController
) {
    private val root: Route = SongTableRoute // 默认的根路由

    @Composable
    operator fun invoke(scope: AnimatedScope, entry: NavBackStackEntry) {
        CategoryScreen(
            onAction = NavigateUpAction3(navController),
            onCategoryClick = CategoryClickHandler(navController, root)
        )
    }
}
