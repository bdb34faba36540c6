/*
 * Body of a disposable effect that connects breadcrumb tracking to a NavController. When invoked,
 * it builds a DestinationListener from the controller, a fixed SongTableRoute, the breadcrumb list
 * and navBackStackTransformer as the entry factory, and then registers that listener. It returns a
 * ControllerListenerHandle built from the same controller and listener as the effect's result.
 */
package app.webview

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.route.navBackStackTransformer
import app.ui.route.Route

class NavBreadcrumbEffect(
    val navController: NavController,
    breadcrumbs: ArrayList<NavBreadcrumbData>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The list is exposed as read-only, but it is the same ArrayList the caller passed in, so
     * changes made through the caller's reference show up here.
     */
    val breadcrumbs: List<NavBreadcrumbData> = breadcrumbs
    val factory: (Route, Context, NavBackStackEntry) -> NavBreadcrumbData? = ::navBackStackTransformer
    val route: Route = Route.SongTableRoute

    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult =
        DestinationListener(
            navController,
            route,
            breadcrumbs,
            factory
        ).also {
            // Registers the listener and reports the current destination if there is one
            navController.addOnDestinationChangedListener(it)
        }.let {
            // Compose runs this result when the effect leaves composition or restarts. It receives
            // the exact listener instance that was just registered.
            ControllerListenerHandle(
                navController,
                it
            )
        }
}
