package app.ui.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument

/**
 * The destinations of a home tab's navigation host: the controller, the song table's pages (the
 * route patterns NavBreadcrumbTransformer labels), the web page and the settings graph, whose
 * pages open in a ComposeActivity.
 */
fun NavGraphBuilder.controllerGraph(navController: NavHostController, onBack: () -> Unit) {
    val root = Route.SongTableRoute.route
    composable(Route.ControllerRoute.route) { BackButtonRoute(onBack)(this, it) }
    composable("$root/singer") { SingerListComposable(navController)(this, it) }
    composable(
        "$root/singer_list/{type}",
        arguments = listOf(navArgument("type") { type = NavType.IntType })
    ) { UrlRouteScreen(navController)(this, it) }
    composable(
        "$root/singer_song_list/{singer}?fromSinger={fromSinger}",
        arguments = listOf(navArgument("fromSinger") { type = NavType.BoolType; defaultValue = false })
    ) { SingerDetailRoute(navController, it) }
    composable("$root/category") { EditUserNameRoute(navController)(this, it) }
    composable(
        "$root/category_song_list/{tag}?title={title}",
        arguments = listOf(navArgument("title") { type = NavType.StringType; nullable = true })
    ) { SingerSongListRoute(navController)(this, it) }
    composable("$root/search") { NavGraphDestination(navController)(this, it) }
    // The YouTube song books, where a shared link lands.
    composable("$root/youtube_import") { SongTableScreen() }
    composable(
        "web/{url}/{assets}",
        arguments = listOf(navArgument("assets") { type = NavType.BoolType })
    ) { WebViewScreen() }
    navigation(startDestination = "setting/settings", route = Route.SettingRoute.route, builder = SettingNavGraphLambda(navController))
}
