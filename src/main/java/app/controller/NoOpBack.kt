/*
 * A do-nothing callback, the default onBack for the screen's rows.
 */
package app.controller

object NoOpBack : () -> Unit {
    override fun invoke() {
    }
}
