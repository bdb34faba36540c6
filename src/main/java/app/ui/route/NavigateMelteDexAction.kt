/*
 * Navigates to youtube_import_teach under the route's prefix, for example
 * song_table/youtube_import_teach.
 */
package app.ui.route

import androidx.navigation.NavController

class NavigateMelteDexAction(
    private val navController: NavController,
    private val route: Route
) : Function0<Unit> {

    override fun invoke() {
        navController.navigate("${route.route}/youtube_import_teach")
    }
}
