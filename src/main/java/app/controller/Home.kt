/*
 * Runs the home screen, a five-page pager that the bottom bar and string route events from the
 * view model both drive, and layers on it a reconnect dialog, hardware-error and account dialogs
 * and a timed banner about pending shares. HomeScreen owns the pager state and writes the visible
 * page back to the view model. HomeEventHandler and MelteDexNotification each start collectors
 * bound to the lifecycle, so they stop and restart with the screen. The pieces share flows on
 * MainViewModel and values on AppSettings: roomId, profileId and shouldShowMelteDex.
 */
package app.controller

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import app.equalizer.ui.MicrophoneSettingsPopup
import app.graph.rememberHomePagerState
import app.qrscan.AppSettings
import app.qrscan.Navigator
import app.ui.route.Route
import app.viewmodel.App
import app.viewmodel.queryPendingShareCount
import app.viewmodel.BaseViewModel
import app.viewmodel.RequestConfigurer
import app.viewmodel.runUserInfoUpdate
import app.webview.MessageBanner
import app.webview.BottomBar
import app.webview.BottomBarHeight
import app.webview.TintedIcon
import app.webview.showAlert
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

// ---------------------------------------------------------------------------
// Route entry
// ---------------------------------------------------------------------------

val homeMenuItems = listOf(
    ProfileItem(Route.ControllerRoute, R.string.menu_01, R.drawable.ic_controller_normal, R.drawable.ic_controller_selected),
    ProfileItem(Route.SongTableRoute, R.string.menu_02, R.drawable.ic_song_table_normal, R.drawable.ic_song_table_selected),
    ProfileItem(Route.OblaFenListRoute, R.string.menu_03, R.drawable.ic_order_song_list_normal, R.drawable.ic_order_song_list_selected),
    ProfileItem(Route.JoinRoute, R.string.menu_04, R.drawable.ic_interactive_normal, R.drawable.ic_interactive_selected),
    ProfileItem(Route.SettingRoute, R.string.menu_05, R.drawable.ic_settings_normal, R.drawable.ic_settings_selected)
)

/**
 * Entry point for the home route; passes the navigation callback through unchanged.
 */
@Composable
fun HomeRoute(onNavigate: (String) -> Unit) {
    HomeScreen(onNavigate = onNavigate)
}

// ---------------------------------------------------------------------------
// Home screen
// ---------------------------------------------------------------------------

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeScreen(onNavigate: (String) -> Unit) {
    // The page count comes from homeMenuItems, so the pager, the route indices below and the
    // bottom bar all rely on that list keeping its five entries in order.
    val pagerState = rememberHomePagerState(homeMenuItems.size, 0, homeMenuItems.size)
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val showMicrophoneSettings = remember { mutableStateOf(false) }
    val viewModel: MainViewModel = viewModel()
    // Starts from false, so no reconnect dialog shows until the flow emits true.
    val disconnected by viewModel.disconnectionFlow.collectAsState(false)
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    TintedIcon(MaterialTheme.colors.primary)

    // Keeps the view model in step with the visible page
    SideEffect {
        // SideEffect runs after each successful recomposition, so the view model only sees a page
        // the pager has committed to.
        viewModel.currentPage.value = pagerState.currentPage
    }

    // Scrolls the pager to the page named by each navigation event
    LaunchedEffect(Unit) {
        launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels a scroll still running when a newer route arrives. The
                // page numbers follow the order of homeMenuItems, so "youtube_share" opens page 1,
                // the same page as "song_table". An unknown route returns from the lambda and
                // leaves the page as it is.
                viewModel.controllerEventFlow.collectLatest { route ->
                    val page = when (route) {
                        "controller" -> 0
                        "song_table",
                        "youtube_share" -> 1
                        "order_song_list" -> 2
                        "interactive" -> 3
                        "setting" -> 4
                        else -> return@collectLatest
                    }
                    pagerState.scrollToPage(page)
                }
            }
        }
    }

    // Starts the startup job and the dialog collectors, which live outside the pager's
    // composition.
    HomeEventHandler(viewModel = viewModel)

    // Back goes to the first page before leaving the screen
    BackHandler(enabled = pagerState.currentPage != 0) {
        // The handler is disabled on page 0, so a back press there falls through to the next
        // handler and leaves the screen.
        coroutineScope.launch { pagerState.scrollToPage(0) }
    }

    // The pager sets userScrollEnabled to false, so pages change only through the bottom bar,
    // route events and back presses.
    Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {
            BottomBar(pagerState.currentPage) {
                HomeBottomBarItems(pagerState, context, coroutineScope)
            }
        }
    ) { paddingValues ->
        HorizontalPager(
            count = homeMenuItems.size,
            state = pagerState,
            modifier = Modifier.padding(paddingValues),
            userScrollEnabled = false
        ) { page ->
            HomePage(page, showMicrophoneSettings, onNavigate)
        }
    }

    // Reconnect dialog, shown while the connection is lost
    if (disconnected) {
        // The dialog stays in composition for as long as disconnected is true. Reconnect sends the
        // stored room and profile again. If no roomId is stored, the press does nothing.
        showAlert(
            message = stringResource(R.string.message_dialog_disconnected),
            positiveText = stringResource(R.string.reconnect),
            negativeText = stringResource(R.string.not_rescan),
            onPositive = {
                AppSettings.roomId?.let { roomId ->
                    val profileId = AppSettings.profileId
                    // profileId may be null here; only roomId is checked.
                    App.getInstance().emitEvent(roomId, profileId)
                }
            },
            onNegative = {
                AppSettings.roomId = null
                viewModel.finishSignal.tryEmit(Unit)
            }
        )
    }

    // HomePage shares showMicrophoneSettings and can set it to true; dismissing the popup clears
    // it.
    MicrophoneSettingsPopup(showMicrophoneSettings.value) {
        showMicrophoneSettings.value = false
    }

    // The banner's action emits "youtube_share", the route string the collector above maps to page
    // 1.
    MelteDexNotification(
        viewModel = viewModel,
        onDismissYoutube = { viewModel.controllerEvents.tryEmit("youtube_share") }
    )
}

// ---------------------------------------------------------------------------
// Event handling — startup job, error dialogs, account dialogs
// ---------------------------------------------------------------------------

@Composable
fun HomeEventHandler(viewModel: MainViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Three separate coroutines, each cancelled when the lifecycle drops below STARTED and started
    // again on return. The user-info update therefore runs again every time the screen starts.
    LaunchedEffect(Unit) {
        launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                BaseViewModel.startJob(viewModel) { viewModel.runUserInfoUpdate() }
            }
        }
        launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFlow.collectLatest {
                    // Each error emission builds and shows a new dialog. Several errors in a row
                    // can stack dialogs.
                    HardwareErrorDialog(context = context)
                }
            }
        }
        launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collectLatest { status ->
                    if (!status.isAccountOk) {
                        // Shown only when isAccountOk is false. A null reason gives a dialog with
                        // no title.
                        AccountStatusDialog(context = context, title = status.reason)
                    }
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------
// YouTube import notification
// ---------------------------------------------------------------------------

@Composable
fun MelteDexNotification(
    viewModel: MainViewModel,
    onDismissYoutube: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    var visible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The pending-share query is sent only when a profileId is stored, and is sent
                // again each time the lifecycle re-enters CREATED.
                AppSettings.profileId?.let { profileId ->
                    viewModel.launchRequest(RequestConfigurer(viewModel)) { viewModel.queryPendingShareCount(profileId) }
                }
                // Zero and negative counts are dropped. A positive count shows the banner only
                // while shouldShowMelteDex is still true.
                viewModel.melteDexFlow.filter { count -> count > 0 }.collectLatest {
                    if (AppSettings.shouldShowMelteDex) visible = true
                }
            }
        }
    }

    // Hides the banner again after four seconds
    LaunchedEffect(visible) {
        // The effect is keyed on visible, so hiding the banner by hand cancels the pending delay.
        // Showing it again starts a fresh four-second timer.
        if (visible) {
            delay(4000L)
            visible = false
        }
    }

    // The bottom padding of BottomBarHeight lifts the banner above the bottom bar. The primary
    // action hides the banner and sends the share route. The secondary action turns
    // shouldShowMelteDex off, so later counts no longer show the banner.
    MessageBanner(
        visible = visible,
        text = stringResource(R.string.message_youtube_import),
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = BottomBarHeight)
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        onActionClick = {
            visible = false
            onDismissYoutube()
        },
        onSecondaryActionClick = {
            AppSettings.shouldShowMelteDex = false
            visible = false
        }
    )
}

// ---------------------------------------------------------------------------
// Helpers — dialogs
// ---------------------------------------------------------------------------

private fun HardwareErrorDialog(context: Context) {
    // Cancelable, and its button has no action of its own, so the user can close it either way.
    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
    builder.setTitle(context.getString(R.string.error_no_hardware))
    builder.setPositiveButton(context.getString(R.string.positive), { dialog, which -> })
    builder.setCancelable(true)
    builder.setOnCancelListener { dialog -> }
    builder.create().show()
}

/**
 * Not cancelable, so the only way out is the positive button, which logs the user out through
 * Navigator.
 */
private fun AccountStatusDialog(context: Context, title: String?) {
    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme_Blue)
    title?.let { builder.setTitle(it) }
    builder.setPositiveButton(context.getString(R.string.positive), { dialog, which ->
        Navigator.logout(context)
    })
    builder.setCancelable(false)
    builder.setOnCancelListener { dialog -> }
    builder.create().show()
}
