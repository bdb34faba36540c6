package app.controller

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.oblafen.OblaFenList
import app.ui.route.Route
import app.viewmodel.PlaybackViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import app.ui.route.SettingsMenu
import songtable.ui.SongTableNavGraph
import ui.interactive.InteractiveRoute

/** One tab of the home screen: its route, label and the icons for the normal and selected states. */
data class ProfileItem(val route: Route, val title: Int, val icon: Int, val selectedIcon: Int)

/** The screen of the home tab at [page], in the order of the home menu. */
@Composable
fun HomePage(page: Int, showMicrophoneSettings: MutableState<Boolean>, onNavigate: (String) -> Unit) {
    /**
     * Page indexes homeMenuItems directly. A page outside the menu throws, so the pager's page
     * count must equal the menu size.
     */
    when (homeMenuItems[page].route) {
        // The controller's callback here only sets showMicrophoneSettings, which opens the
        // microphone settings.
        Route.ControllerRoute -> ControllerScreen().ControllerRoute { showMicrophoneSettings.value = true }
        Route.SongTableRoute -> SongTableNavGraph()
        // Reads the shared playback view model's photos state. The list recomposes whenever that
        // state changes.
        Route.OblaFenListRoute -> OblaFenList(Modifier.fillMaxSize(), PlaybackViewModel.InstanceHolder.instance.photosState.collectAsState().value)
        Route.JoinRoute -> InteractiveRoute()
        // Settings entries navigate by passing a route string to onNavigate.
        Route.SettingRoute -> SettingsMenu(onNavigate)
    }
}

/** The bottom bar's tabs, each a weighted share of the bar; tapping one asks for a signed-in profile, then shows its page. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RowScope.HomeBottomBarItems(pagerState: PagerState, context: Context, coroutineScope: CoroutineScope) =
    ProfileListComposable(pagerState, context, coroutineScope, Modifier.weight(1f))()
