package app.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.category.CategoryScreen
import app.singer.AnimatedScope

class EditUserNameRoute(
    private val navController: NavController
) {
    /**
     * Every singer link built by this route is prefixed with SongTableRoute.route.
     */
    private val root: Route = SongTableRoute // 默认的根路由

    @Composable
    operator fun invoke(scope: AnimatedScope, entry: NavBackStackEntry) {
        // The back click goes up one entry, and singer clicks are resolved relative to root.
        CategoryScreen(
            onBackClick = NavigateUpAction3(navController),
            onSingerClick = CategoryClickHandler(navController, root)
        )
    }
}
