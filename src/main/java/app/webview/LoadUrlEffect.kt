/*
 * Loads the URL into the state's WebView only when it differs from state.currentUrl; a null URL is
 * recorded but never loaded.
 */
package app.webview

import android.util.Log

class LoadUrlEffect(
    private val state: WebViewState,
    private val url: String?
) : () -> Unit {
    override fun invoke() {
        if (url == state.currentUrl) {
            return
        }

        Log.d("WebViewState", "loadUrl: $url webView: ${state.webView}")
        state.currentUrl = url
        url?.let { state.webView.loadUrl(it) }
    }
}
