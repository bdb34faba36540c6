/*
 * Stateless function object that does nothing; CenterButton's default handler.
 */
package app.remote.ui

internal object NoOpPadAction : () -> Unit {
    override fun invoke() {
        // Do Nothing
    }
}
