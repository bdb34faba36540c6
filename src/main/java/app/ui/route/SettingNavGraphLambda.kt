/*
 * Registers the settings destinations on a graph builder. The main settings page gets its own
 * content built with the host controller. Every other page goes through the destination helper as
 * a full route plus a second name.
 */
package app.ui.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

class SettingNavGraphLambda(
    private val navController: NavHostController
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphScope: NavGraphBuilder) {
        navGraphScope.composable(
            route = "setting/settings",
            content = SettingsNavContent(navController),
        )
        // Each full route here carries the prefix "setting/", which matches SettingRoute's string.
        destination(navGraphScope, "setting/edit_user_name", "edit_user_name")
        destination(navGraphScope, "setting/about_me", "about_me")
        destination(navGraphScope, "setting/clear_cache", "clear_cache")
        destination(navGraphScope, "setting/internal_settings", "internal_setting")
        destination(navGraphScope, "setting/delete_account", "delete_account")
    }
}
