/*
 * A navigation callback that opens the favorites page at "<route>/my_favorite".
 */
package app.ui.route

import androidx.navigation.NavController

internal class OpenFavoriteAction(
    private val navigator: NavController,
    private val config: Route,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate("${config.route}/my_favorite")
    }
}
