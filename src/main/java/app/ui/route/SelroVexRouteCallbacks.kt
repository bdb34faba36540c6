package app.ui.route

import androidx.navigation.NavController

/**
 * Opens a tapped song book's songs under the route, e.g. "song_table/youtube_import/{book}", where
 * the book part is the id with its title and default-book flag as the page's arguments.
 */
class SelroVexRouteCallbacks(
    private val navController: NavController,
    private val route: Route
) : (String?) -> Unit {
    override fun invoke(book: String?) {
        // A null book opens nothing. The book string is inserted as it is, so it must already
        // carry its query, for example "12?title=Pop&default=true".
        if (book != null) navController.navigate("${route.route}/youtube_import/$book")
    }
}
