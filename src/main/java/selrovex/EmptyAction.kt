/*
 * A no-op callback for places that need a function taking nothing.
 */
package selrovex

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
