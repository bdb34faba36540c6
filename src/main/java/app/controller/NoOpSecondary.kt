/*
 * A do-nothing callback that the host passes as the content's back action.
 */
package app.controller

object NoOpSecondary : () -> Unit {
    override fun invoke() {
    }
}
