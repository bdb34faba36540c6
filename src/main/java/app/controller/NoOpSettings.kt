/*
 * A do-nothing callback, the default onGeneral for AvatarSelectorHost.
 */
package app.controller

object NoOpSettings : () -> Unit {
    override fun invoke() {
    }
}
