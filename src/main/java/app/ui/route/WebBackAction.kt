/*
 * Back handling for a web page that steps back through the page's history first and only then
 * forwards the press to the dispatcher. With no history and a null dispatcher, the press does
 * nothing.
 */
package app.ui.route

import androidx.activity.OnBackPressedDispatcher
import app.webview.WebViewState

class WebBackAction(
    private val webView: WebViewState,
    private val dispatcher: OnBackPressedDispatcher?
) : Function0<Unit> {

    override fun invoke() {
        if (webView.webView.canGoBack()) {
            webView.webView.goBack()
        } else {
            dispatcher?.onBackPressed()
        }
    }
}
