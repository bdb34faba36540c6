/*
 * A do-nothing callback, the default onAvatarSelected for AvatarSelectorContent.
 */
package app.controller

object NoOpDefault : () -> Unit {
    override fun invoke() {
    }
}
