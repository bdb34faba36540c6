/*
 * Effect result whose dispose call destroys the WebView held by the given state.
 */
package app.webview

import androidx.compose.runtime.DisposableEffectResult

class WebViewDisposable(private val state: WebViewState) : DisposableEffectResult {
    override fun dispose() {
        state.webView.destroy()
    }
}
