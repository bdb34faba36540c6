/*
 * Wraps a dismiss callback as a function object that calls it.
 */
package app.equalizer.ui

internal class DismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onDismiss()
    }
}
