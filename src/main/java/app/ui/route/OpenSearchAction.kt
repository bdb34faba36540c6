package app.ui.route

import androidx.navigation.NavController

internal class OpenSearchAction(
    private val navigator: NavController,
    private val config: Route,
) : Function0<Unit> {
    override fun invoke() {
        // The search page under the route, e.g. "song_table/search".
        navigator.navigate("${config.route}/search")
    }
}
