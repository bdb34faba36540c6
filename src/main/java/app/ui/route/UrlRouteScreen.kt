/*
 * Navigation destination content that opens SingerScreen on the tab given by the entry's "type"
 * argument, with up navigation and singer clicks wired to the same controller.
 */
package app.ui.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.singer.SingerScreen

internal class UrlRouteScreen(private val navigator: NavController) :
  @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  private val urlConfig: Route = Route.SongTableRoute

  @Composable
  override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
    // The fallback of 1 applies only when the arguments bundle is null. A bundle without "type"
    // makes Bundle.getInt return 0.
    val type = navBackStackEntry.arguments?.getInt("type") ?: 1
    SingerScreen(
      tabId = type,
      onNavigateUp = NavigateUpThirdRef(navigator),
      onOpenSingerSongList = SingerClickHandler(navigator, urlConfig)
    )
  }
}
