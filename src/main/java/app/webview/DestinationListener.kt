package app.webview

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.route.Route

/**
 * Rebuilds the breadcrumb list from the back stack each time the destination changes: one crumb
 * for each entry that [factory] labels, oldest first.
 */
class DestinationListener(
    val navController: NavController,
    val route: Route,
    breadcrumbs: List<NavBreadcrumbData>,
    val factory: (Route, Context, NavBackStackEntry) -> NavBreadcrumbData?
) : NavController.OnDestinationChangedListener {
    // NavBreadcrumbEffect hands on its own ArrayList behind a read-only view.
    private val crumbs = breadcrumbs as MutableList<NavBreadcrumbData>

    /**
     * Runs on the thread that dispatches the change; the rebuild itself is posted to the main
     * looper.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The controller tells its listeners before it publishes the new back stack, so the trail
        // is rebuilt first thing after this dispatch, before a frame draws the new page.
        Handler(Looper.getMainLooper()).postAtFrontOfQueue {
            // Clearing first makes each change a full rebuild, so crumbs of popped entries never
            // linger.
            crumbs.clear()
            // Entries for which factory returns null get no crumb; the order follows the back
            // stack, root first.
            controller.currentBackStack.value.mapNotNullTo(crumbs) { factory(route, controller.context, it) }
        }
    }
}

/**
 * What the breadcrumb effect disposes: it unregisters the listener from the controller.
 */
class ControllerListenerHandle(
    val navController: NavController,
    val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        // Without this the controller keeps the listener, and with it route, factory and the crumb
        // list, after the effect leaves.
        navController.removeOnDestinationChangedListener(listener)
    }
}
