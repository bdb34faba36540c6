/*
 * Sets up Compose navigation with animated hosts. ControllerHost runs the controller graph inside
 * a host and exposes a breadcrumb handler, built over a crumb list and the nav controller, to
 * everything beneath it through a composition local. AppNavigation maps a fixed set of routes to
 * screens. SongTableNavigationHandler switches back-press handling by connection state and, while
 * its lifecycle is at least created, navigates on view-model events and on changes of signed-in
 * user.
 */
package app.ui.route

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.navArgument
import app.core.ProfileStore
import app.webview.NavBreadcrumbData
import app.webview.NavBreadcrumbEffect
import app.webview.NavBreadcrumbHandler
import app.webview.emptyProvider as ItemListComposables
import com.melvozo.hikararemotecontroller.activity.ComposeActivity
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Starts at route, which defaults to "controller", and passes onBack on to controllerGraph.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ControllerHost(
    modifier: Modifier,
    navController: NavHostController,
    route: String = "controller",
    onBack: () -> Unit = {}
) {
    val breadcrumbTransformer = ::navBackStackTransformer
    val crumbs = arrayListOf<NavBreadcrumbData>()
    DisposableEffect(navController, NavBreadcrumbEffect(navController, crumbs))
    val crumbHandler = remember { NavBreadcrumbHandler(crumbs, navController) }
    // Screens composed inside the host reach crumbHandler through ItemListComposables rather than
    // through a parameter.
    CompositionLocalProvider(ItemListComposables provides crumbHandler) {
        AnimatedNavHost(
            navController = navController,
            startDestination = route,
            modifier = modifier
        ) {
            controllerGraph(navController, onBack)
        }
    }
}


@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AppNavigation(
    navController: NavHostController,
    startDestination: String
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable("main") {
            SettingsScreen(navController)
        }

        composable("about_me") {
            AboutScreen()
        }

        composable("edit_user_name") {
            UserNameEditScreen()
        }

        composable(route = "internal_setting") {
            // ControllerComposable returns a function that is invoked at once, so its content is
            // composed in this destination.
            ControllerComposable(navController = navController)()
        }

        // Both arguments are path segments, so both are required; a url containing slashes must be
        // URL-encoded to fit the single {url} segment.
        composable(
            route = "web/{url}/{assets}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("assets") { type = NavType.BoolType }
            )
        ) {
            WebViewScreen()
        }

        composable(route = "clear_cache") {
            SettingsManageScreen()
        }

        composable(route = "delete_account") {
            DeleteAccountScreen()
        }

        composable("youtube_share") {
            SongTableScreen()
        }

        composable(route = "scan") {
            BackHandlerComposable(backHandler = backDispatcher)()
        }
    }
}

@Composable
fun SongTableNavigationHandler(
    navController: NavController
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val vm = hiltViewModel<MainViewModel>()
    val connectionState by vm.connectionState.collectAsState()
    // Keyed on both values, so back handling is set again when either changes; it is enabled only
    // when connectionState is 1, and disposal leaves the last setting in place.
    DisposableEffect(connectionState, navController) {
        val connected = connectionState == 1
        navController.enableOnBackPressed(connected)
        onDispose {

        }
    }
    // The user these pages were opened for, kept while the home pager drops the page, so a change
    // of user made meanwhile is still seen when the page comes back.
    val shownUser = rememberSaveable { mutableStateOf(ProfileStore.loadProfile()?.userId) }
    // Runs once while this call stays in composition; the two child coroutines collect
    // independently.
    LaunchedEffect(Unit) {
        launch {
            // Collection restarts each time the lifecycle reaches CREATED and is cancelled when it
            // falls below it.
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                // Only the "youtube_share" event navigates; launchSingleTop keeps a repeated event
                // from stacking a second import page on top.
                vm.controllerEventFlow.collectLatest { route ->
                    if (route == "youtube_share") {
                        navController.navigate("song_table/youtube_import") {
                            launchSingleTop = true
                        }
                    }
                }
            }
        }
        launch {
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                // Return to the start destination whenever the signed-in user changes
                ProfileStore.asFlow().map { it?.userId }.filterNotNull().distinctUntilChanged().filter { it != shownUser.value }.collectLatest {
                    // Stored before popping so the filter drops repeats: with shownUser A, an
                    // emission of A is ignored, while B sets shownUser to B and pops.
                    shownUser.value = it
                    // Removes every entry above the start destination but keeps that destination,
                    // since inclusive is false; saveState false discards the popped entries'
                    // state.
                    if (navController.popBackStack(
                            navController.graph.findStartDestination().id,
                            inclusive = false,
                            saveState = false
                        )
                    ) {
                    }
                }
            }
        }
    }
}

/**
 * For rear "settings" and route "main", navigating to "settings" opens ComposeActivity with the
 * nullable route argument set to "main".
 */
fun NavGraphBuilder.activityDestination(rear: String, route: String) {
    activity("$rear?route={route}") {
        argument("route") {
            type = NavType.StringType
            defaultValue = route
            nullable = true
        }
        activityClass = ComposeActivity::class
    }
}
