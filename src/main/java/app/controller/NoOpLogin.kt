/*
 * A do-nothing callback, the default for the host's onLogin and the content's onLogout.
 */
package app.controller

object NoOpLogin : () -> Unit {
    override fun invoke() {
    }
}
