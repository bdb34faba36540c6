/*
 * A shared callback that does nothing, for places that require an action.
 */
package app.qrscan

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
