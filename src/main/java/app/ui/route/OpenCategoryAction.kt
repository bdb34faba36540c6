/*
 * A navigation callback that opens the category page at "<route>/category".
 */
package app.ui.route

import androidx.navigation.NavController

internal class OpenCategoryAction(
    private val navigator: NavController,
    private val config: Route,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate("${config.route}/category")
    }
}
