/*
 * Composable for the web screen's top-bar back button. A press goes back in the page history first
 * and falls back to the dispatcher when there is none.
 */
package app.ui.route

import androidx.activity.OnBackPressedDispatcher
import app.webview.TopBars
import app.webview.WebViewState
import androidx.compose.runtime.Composable

class WebTopBarContent(
    private val webView: WebViewState,
    private val dispatcher: OnBackPressedDispatcher?
) {

    @Composable
    operator fun invoke() {
            TopBars.BackButton(
                WebBackAction(webView, dispatcher)
            )
    }
}
