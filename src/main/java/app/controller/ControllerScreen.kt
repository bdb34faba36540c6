/*
 * Builds the remote controller screen in Compose. ControllerRoute wraps everything in an
 * indication provider, resolves the ControllerViewModel, starts a one-time lifecycle collector and
 * builds a UiAction handler, then passes the view model and handler to ControllerContent.
 * ControllerContent turns the view model's combined state flow into Compose state and hands it to
 * ControllerScaffold. The scaffold puts a top bar, chosen from the connection status and song
 * info, above a scrollable controller body. User events from the body return through the single
 * UiAction handler.
 */
package app.controller

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.controller2.ControllerScreens
import app.controller2.ControllerViewModel
import app.controller2.ControllerViewState
import app.qrscan.AppSettings
import app.qrscan.LocalProviders
import app.qrscan.Scanner
import app.webview.FeedbackType
import app.remote.UiAction
import app.webview.SwitchIndicationFactory
import app.webview.InteractiveEffect
import app.webview.TopBars
import com.melvozo.hikara_remote_controller.R

/**
 * Holds no state; its composables are instance members, so callers need an instance to invoke
 * them.
 */
class ControllerScreen {

    // ========== Public Entries ==========

    @Composable
    fun ControllerRoute(
        onBack: () -> Unit = {}
    ) = ProvideControllerLocals {
        // ViewModel resolution & context
        val controllerViewModel: ControllerViewModel = viewModel(
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
        // Everything here runs inside ProvideControllerLocals, so all children see its indication.
        // The scanner local is cast to Scanner when the handler is built, and the cast throws
        // ClassCastException if it holds another type.
        val context = LocalContext.current
        val controllerScanner = LocalProviders.localScanner.current
        // The collector runs in a LaunchedEffect keyed on Unit, so it starts once when the route
        // enters composition and is cancelled when it leaves, not on each recomposition.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Lifecycle collectors
        LaunchedEffect(Unit) { ControllerScreenLifecycleCollector(lifecycleOwner, controllerViewModel, context) }

        // Action handler
        val handler: (UiAction) -> Unit = SettingsActionHandler(
            onBack = onBack,
            context = context,
            controller = controllerViewModel,
            scanner = controllerScanner as Scanner
        )
        // Child content
        ControllerContent(controllerViewModel, handler)
    }

    /**
     * collectAsState without an initial value is only available on a StateFlow, so the flow's
     * current value is used at once and each new emission recomposes the scaffold.
     */
    @Composable
    fun ControllerContent(
        viewModel: ControllerViewModel,
        onAction: (UiAction) -> Unit = {}
    ) {
        // Collect combined ViewState from view model
        val controllerViewState by viewModel.combinedFlow.collectAsState()

        ControllerScaffold(controllerViewState, onAction)
    }

    /**
     * Takes only a state and a handler, so it renders without a view model.
     */
    @Composable
    fun ControllerScaffold(
        viewState: ControllerViewState,
        onAction: (UiAction) -> Unit = {}
    ) {
        // The top bar is recomputed from the same state, so it switches between the app bar and
        // the song bar when connectedStatus changes.
        Scaffold(
            topBar = {SelectedSongInfo(viewState)},
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                // The inner box centres the body and applies the scaffold's inner padding, keeping
                // it clear of the top bar, while the outer box scrolls when the body is taller
                // than the screen.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize()
                        .padding(innerPadding)
                ) {
                    // Every action from the body goes through onAction; with the default no-op,
                    // actions have no effect.
                    ControllerScreens.ControllerScreen(viewState, onAction)
                }
            }
        }
    }

    /**
     * Stacks the title over the subtitle in two top-bar slots, with 20 dp side insets, a 7 dp
     * bottom inset and 4 dp between them.
     */
    @Composable
    private fun ControllerTopBar(title: String, subtitle: String) {
        TopBars.TopBarLayout {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 7.dp)
            ) {
                TopBars.TopBarSlot(
                    content = {
                        TitleText(text = title)
                    }
                )
                Spacer(modifier = Modifier.height(4.dp))
                TopBars.TopBarSlot(
                    content = {
                        SubtitleText(description = subtitle)
                    }
                )
            }
        }
    }

    /**
     * Turns the stored effect name into a FeedbackType; valueOf throws IllegalArgumentException
     * when the name matches no constant.
     */
    @Composable
    private fun ProvideControllerLocals(content: @Composable () -> Unit) {
        // Scanner resolved at call site; not needed here
        // Provide indication using current InteractiveEffect preference
        val effectName = AppSettings.interactiveEffectName
        val effect = FeedbackType.valueOf(effectName)
        // remember has no key, so the indication is built once per composition. A setting changed
        // while the screen is shown applies only after the screen leaves and re-enters
        // composition.
        val indication = remember {
            SwitchIndicationFactory(effect)
        }
        CompositionLocalProvider(
            LocalIndication provides indication,
        ) { content() }
    }

    /**
     * With connectedStatus 0 or 1, it shows the plain app bar titled menu_01; any other status
     * gives the two-line song bar.
     */
    @Composable
    private fun SelectedSongInfo(controllerViewState: ControllerViewState) {
        val (title, subtitle) =
        if (controllerViewState.connectedStatus == 0 || controllerViewState.connectedStatus == 1) {
            Pair("", "")
        } else {
            val currentSong = controllerViewState.currentSongInfo?.song
            // The title is joined as name-singer, so song "Rain" by "Mio" gives "Rain-Mio". A
            // missing current song falls back to controller_message_05.
            val t = currentSong?.let { "${it.songName}-${it.singer}" }
                ?: stringResource(R.string.controller_message_05)
            // The next song, or controller_message_07 when there is none, is passed as the format
            // argument of controller_message_06.
            val s = controllerViewState.nextSongInfo?.song?.let { "${it.songName}-${it.singer}" }
                ?: stringResource(R.string.controller_message_07)
            Pair(t, stringResource(R.string.controller_message_06, s))
        }

        if (title.isEmpty() && subtitle.isEmpty()) {
            TopBars.AppTopBar(stringResource(R.string.menu_01))
        } else {
            ControllerTopBar(title , subtitle)
        }
    }

}
