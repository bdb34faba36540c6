/*
 * Composable screen that shows a web page inside a scaffold whose top bar holds a back button and
 * a second action. The page loads either from the given url directly or, when forceReloadOnChange
 * is set, from an app asset that is read off the main thread and injected as HTML. Back presses
 * step through the page's history before they reach the activity's dispatcher.
 */
package app.ui.route

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.webview.TopBars
import app.webview.WebViewPage
import app.webview.WebViewState
import app.webview.rememberWebViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.charset.StandardCharsets

@Composable
fun WebScreen(
    url: String?,
    html: String = "",
    allowExternalOutput: Boolean = true,
    forceReloadOnChange: Boolean = false,
    background: Color? = null
) {
    val backHandler = LocalOnBackPressedDispatcherOwner.current
    val dispatcher: OnBackPressedDispatcher? = backHandler?.onBackPressedDispatcher
    // when the page comes from the app's assets, the web view starts without a url
    val webView: WebViewState = rememberWebViewState(if (forceReloadOnChange) null else url)
    val context = LocalContext.current
    // When allowExternalOutput is false, the bar shows the html argument as its text instead of
    // the page's own title.
    val title = if (allowExternalOutput) webView.title.value else html
    if (forceReloadOnChange && url != null) {
        // The effect is keyed on url, so a new asset path reruns the load; the read runs on the IO
        // dispatcher because load blocks.
        LaunchedEffect(forceReloadOnChange, url) {
            val htmlContent = withContext(Dispatchers.IO) {
                LoadWebAssetCoroutine(applicationContext = context, url = url).load()
            }
            // The HTML is loaded with no base URL and with UTF-8 as the encoding name.
            webView.webView.loadDataWithBaseURL(null, htmlContent, "text/html", StandardCharsets.UTF_8.name(), null)
        }
    }
    Scaffold(
        topBar = {
            TopBars.AppTopBar(
                title,
                null,
                { WebTopBarContent(webView, dispatcher)() },
                { YoutubeButtonContent(webView, context)() },
            )
        }
    ) { padding ->
        WebViewPage(
            webView,
            ThemedModifierFactory.create(Modifier.padding(padding).fillMaxSize()),
            false,
            background
        )
    }
}
