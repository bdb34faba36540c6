/*
 * A do-nothing callback, the default onDeleteAccount for AvatarSelectorHost.
 */
package app.controller

object NoOpDismiss : () -> Unit {
    override fun invoke() {
    }
}
