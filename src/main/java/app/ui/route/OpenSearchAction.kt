package app.ui.route

import androidx.navigation.NavController

internal class OpenSearchAction(
    private val navigator: NavController,
    private val config: Route,
) : Function0<Unit> {
    override fun invoke() {
        // Route must begin with a slash, or the path joins without one.
        navigator.navigate("root${config.route}/search")
    }
}
