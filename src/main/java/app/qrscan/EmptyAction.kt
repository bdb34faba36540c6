/*
 * A single shared no-argument function that does nothing when called.
 */
package app.qrscan

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
