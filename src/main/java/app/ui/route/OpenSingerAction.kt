/*
 * A navigation callback that opens the singer page at "<route>/singer".
 */
package app.ui.route

import androidx.navigation.NavController

internal class OpenSingerAction(
    private val navigator: NavController,
    private val config: Route,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate("${config.route}/singer")
    }
}
