package app.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.qrscan.JsBridge

/**
 * The web view of a page kept across recompositions, with the app's command bridge; it loads url
 * whenever url changes and is destroyed when the page leaves the composition.
 */
@Composable
fun rememberWebViewState(url: String?): WebViewState {
    val context = LocalContext.current
    // remember keeps one WebView for this call site; a null url starts the state with an empty
    // string.
    val state = remember { WebViewState(WebView(context), JsBridge(context), url ?: "") }
    // SideEffect runs after every successful recomposition, so LoadUrlEffect sees each new url.
    SideEffect(LoadUrlEffect(state, url))
    // Keyed on state, which remember never replaces, so disposal happens only when the page
    // leaves.
    DisposableEffect(state, effect = DisposeWebViewEffect(state))
    return state
}
