/*
 * A shared callback that does nothing, for places that require an action.
 */
package app.qrscan

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
