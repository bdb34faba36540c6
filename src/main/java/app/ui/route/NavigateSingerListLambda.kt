/*
 * Navigates to a singer list by id under the route's prefix; SongTableRoute with id 7 gives
 * song_table/singer_list/7.
 */
package app.ui.route

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class NavigateSingerListLambda(
    private val navController: NavController,
    private val route: Route
) : Lambda<Unit>(1),
    Function1<Int, Unit> {

    override fun invoke(id: Int) {
        navController.navigate("${route.route}/singer_list/$id")
    }
}
