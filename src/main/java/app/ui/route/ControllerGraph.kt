package app.ui.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * The destinations of a home tab's navigation host: the controller, and the settings graph whose
 * pages open in a ComposeActivity.
 */
fun NavGraphBuilder.controllerGraph(navController: NavHostController, onBack: () -> Unit) {
    composable(Route.ControllerRoute.route) { BackButtonRoute(onBack)(this, it) }
    navigation(startDestination = "setting/settings", route = Route.SettingRoute.route, builder = SettingNavGraphLambda(navController))
}
