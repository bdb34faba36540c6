/*
 * Registers the destinations of a home tab's navigation host: each composable maps a route pattern
 * to a screen, and most screens come from factories given navController that return the content
 * lambda. The song-table pages sit in a nested graph whose route is the song-table root, so their
 * patterns all start with that root. Arguments declared with navArgument are parsed to their
 * types; undeclared placeholders arrive as strings.
 */
package app.ui.route

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.favorite.ui.MyFavoriteScreen
import n9.showImportSection
import songtable.ui.SongTableRoute

/**
 * The destinations of a home tab's navigation host: the controller, the song table's pages (the
 * route patterns NavBreadcrumbTransformer labels, nested under "song_table" and starting at its
 * hub), the web page and the settings graph, whose pages open in a ComposeActivity.
 */
fun NavGraphBuilder.controllerGraph(navController: NavHostController, onBack: () -> Unit) {
    // Each nested pattern is built from this prefix, so navigate calls must use the same root or
    // the route will not match.
    val root = Route.SongTableRoute.route
    composable(Route.ControllerRoute.route) { BackButtonRoute(onBack)(this, it) }
    // Navigating to the root opens its song_table page, the start destination.
    navigation(startDestination = "$root/song_table", route = root) {
        composable("$root/song_table") {
            val config = Route.SongTableRoute
            SongTableRoute(
                onBack = BackDispatchAction(LocalOnBackPressedDispatcherOwner.current),
                onFirstAction = OpenCategoryAction(navController, config),
                onSecondAction = OpenSingerAction(navController, config),
                onThirdAction = OpenFavoriteAction(navController, config),
                onFourthAction = NavigateToHistory(navController, config),
                onFifthAction = NavigateToMelteDex(navController, config),
                onOpenSearch = OpenSearchAction(navController, config),
            )
        }
        composable("$root/singer") { SingerListComposable(navController)(this, it) }
        composable(
            "$root/singer_list/{type}",
            arguments = listOf(navArgument("type") { type = NavType.IntType })
        ) { UrlRouteScreen(navController)(this, it) }
        // singer is a path segment; fromSinger is a query argument that is false when the link
        // leaves it out.
        composable(
            "$root/singer_song_list/{singer}?fromSinger={fromSinger}",
            arguments = listOf(navArgument("fromSinger") { type = NavType.BoolType; defaultValue = false })
        ) { SingerDetailRoute(navController, it) }
        composable("$root/category") { EditUserNameRoute(navController)(this, it) }
        // tag must parse as an int; title may be absent and then arrives as null.
        composable(
            "$root/category_song_list/{tag}?title={title}",
            arguments = listOf(navArgument("tag") { type = NavType.IntType }, navArgument("title") { type = NavType.StringType; nullable = true })
        ) { SingerSongListRoute(navController)(this, it) }
        composable("$root/search") { NavGraphDestination(navController)(this, it) }
        composable("$root/my_favorite") { MyFavoriteScreen(NavigateUpRef(navController)) }
        composable("$root/history") { RecordRouteScreen() }
        // The YouTube song books, where a shared link lands, then a book's songs and the tutorial.
        composable("$root/youtube_import") { SongTableComposable(navController)(this, it) }
        // id and title are undeclared and so strings; default is false when omitted.
        composable(
            "$root/youtube_import/{id}?title={title}&default={default}",
            arguments = listOf(navArgument("default") { type = NavType.BoolType; defaultValue = false })
        ) { MelteDexComposable(navController)(this, it) }
        composable("$root/youtube_import_teach") { showImportSection(OpenYoutubeAction(LocalContext.current)) }
    }
    // Outside the song-table graph, so no root prefix; assets must parse as a boolean.
    composable(
        "web/{url}/{assets}",
        arguments = listOf(navArgument("assets") { type = NavType.BoolType })
    ) { WebViewScreen() }
    navigation(startDestination = "setting/settings", route = Route.SettingRoute.route, builder = SettingNavGraphLambda(navController))
}
