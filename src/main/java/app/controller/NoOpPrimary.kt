/*
 * A do-nothing callback, the default onAbout for AvatarSelectorHost.
 */
package app.controller

object NoOpPrimary : () -> Unit {
    override fun invoke() {
    }
}
