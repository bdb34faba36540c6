/*
 * Zero-argument callback that asks the navigation function to open the about_me route.
 */
package app.controller

class AboutMeAction(private val onNavigate: (String) -> Unit) : () -> Unit {
    override fun invoke() { onNavigate("about_me") }
}
