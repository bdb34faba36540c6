/*
 * A do-nothing callback, the default onEditName for the host and the content.
 */
package app.controller

object NoOpEdit : () -> Unit {
    override fun invoke() {
    }
}
