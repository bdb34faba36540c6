/*
 * Stateless function object that does nothing; PressableButton's default click handler.
 */
package app.remote.ui

internal object NoOpPressAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
