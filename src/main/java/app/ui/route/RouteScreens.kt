package app.ui.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import android.content.Intent
import androidx.compose.runtime.Composable
import app.controller.HomeRoute
import com.melvozo.hikararemotecontroller.activity.ComposeActivity
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.controller.AboutMeAction
import app.controller.AvatarSelectorHost
import app.controller.EditUserNameAction
import app.qrscan.AppSettings
import app.webview.TopBars
import com.melvozo.hikara_remote_controller.R
import settings.SettingsCard
import storage.PreferenceStore

/** The account menu ("main"): each entry opens its route in this graph. */
@Composable
fun SettingsScreen(navController: NavHostController) = SettingsMenu(NavigateToRouteLambda(navController))

/** The account menu as the "setting/settings" destination; its entries open the "setting/" routes. */
fun SettingsNavContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { SettingsMenu { navController.navigate("setting/$it") } }

/** The account menu: the profile card and the entries that open the account and settings pages. */
@Composable
fun SettingsMenu(navigate: (String) -> Unit) = AvatarSelectorHost(
    onEditName = EditUserNameAction(navigate),
    onAbout = AboutMeAction(navigate),
    onGeneral = { navigate("internal_setting") },
    onDeleteAccount = { navigate("delete_account") }
)

/** A settings-graph entry that opens its page in a ComposeActivity with the given route. */
fun destination(builder: NavGraphBuilder, rear: String, route: String) = builder.activityDestination(rear, route)

/** The "web/{url}/{assets}" page: the url argument is stored encoded, as NavGraphContents.webRoute reads it. */
@Composable
fun WebViewScreen() {
    // Inside a NavHost destination the ViewModelStoreOwner is the back-stack entry. Anywhere else
    // the cast gives null, and the page gets no url.
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    // The url is decoded to undo the encoding that keeps it in one path segment. A missing assets
    // flag counts as false.
    WebScreen(
        url = arguments?.getString("url")?.let(PreferenceStore::decodeUrl),
        forceReloadOnChange = arguments?.getBoolean("assets", false) ?: false
    )
}

/** The "clear_cache" page: its entry opens the app's system settings, where the cache is cleared. */
@Composable
fun SettingsManageScreen() {
    // The click action keeps this context to open the app's system settings.
    val context = LocalContext.current
    Scaffold(topBar = { TopBars.AppTopBar(stringResource(R.string.clear_cache), navigationIcon = { TopBars.BackHandler() }) }) {
        // The Scaffold's padding keeps the card clear of the top bar.
        Box(Modifier.padding(it)) {
            SettingsCard(onClick = ClearCacheAction(context)) {
                Text(stringResource(R.string.clear_cache), Modifier.align(Alignment.CenterStart))
            }
        }
    }
}

/** The "delete_account" page: the delete-account web page the server config names. */
@Composable
fun DeleteAccountScreen() = WebScreen(url = AppSettings.deleteAccountUrl, html = stringResource(R.string.setting_delete_account), allowExternalOutput = false)

/** The home tabs on their own: each sub-route opens in a ComposeActivity, as the main screen does. */
@Composable
fun HomeRouteScreen() {
    val context = LocalContext.current
    // Every call starts a new ComposeActivity, with the route carried in its "route" extra.
    HomeRoute { route -> context.startActivity(Intent(context, ComposeActivity::class.java).putExtra("route", route)) }
}
