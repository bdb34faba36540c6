/*
 * Disposable-effect callback that returns a WebViewDisposable, so leaving composition destroys the
 * state's WebView.
 */
package app.webview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposeWebViewEffect(private val state: WebViewState) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        return WebViewDisposable(state)
    }
}
