/*
 * Wraps navigateUp on the given controller as a no-argument function value.
 */
package app.ui.route

import androidx.navigation.NavController

internal class NavigateUpAction3(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
