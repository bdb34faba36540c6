/*
 * Zero-argument callback that asks the navigation function to open edit_user_name.
 */
package app.controller

class EditUserNameAction(private val onNavigate: (String) -> Unit) : () -> Unit {
    override fun invoke() { onNavigate("edit_user_name") }
}
