/*
 * A single shared no-argument function that does nothing when called.
 */
package app.search.ui

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
