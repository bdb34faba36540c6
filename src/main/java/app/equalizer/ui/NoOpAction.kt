/*
 * Empty callback, used as the popup's default dismiss action.
 */
package app.equalizer.ui

internal object NoOpAction : () -> Unit {
    override operator fun invoke() {
        // No-op
    }
}
