/*
 * A disposable effect result whose dispose does nothing, for effects needing no cleanup.
 */
package app.youtube

import androidx.compose.runtime.DisposableEffectResult

class NoOpEffectCallback : DisposableEffectResult {
    override fun dispose() {
    }
}
