/*
 * A shared no-argument callback that returns at once and does nothing.
 */
package app.meltedex

object NoOpAction : () -> Unit {
    override fun invoke() {
        return
    }
}
