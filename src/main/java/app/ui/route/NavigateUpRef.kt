/*
 * Callback that calls navigateUp on the stored controller when invoked.
 */
package app.ui.route

import androidx.navigation.NavController

class NavigateUpRef(
    private val navigator: NavController
) : Function0<Unit> {

    override fun invoke() {
        navigator.navigateUp()
    }
}
