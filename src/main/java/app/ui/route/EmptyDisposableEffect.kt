/*
 * Disposal result for effects that hold nothing to release.
 */
package app.ui.route

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposableEffect : DisposableEffectResult {

    override fun dispose() {
        // nothing to release
    }
}
