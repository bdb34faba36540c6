/*
 * Wraps a WebView with Compose state for UI mode, title and progress, and configures the view on
 * construction. Intercepted navigations are parsed into commands and dispatched to the JsBridge's
 * handlers, and the first success cancels the load. The Chrome client answers JavaScript confirm()
 * with a dialog and feeds progress and title into the state.
 */
package app.webview

import android.net.Uri
import android.util.Log
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import app.storage.PreferenceHelper as PreferenceStore
import app.qrscan.JsBridge
import app.qrscan.LogoutHandler
import app.qrscan.WebViewCommand
import com.melvozo.hikara_remote_controller.R

class WebViewState(
    val webView: WebView,
    val commandRouter: JsBridge,
    startUrl: String,
) {
    /**
     * Written by LoadUrlEffect to skip reloading the same URL; it starts null, so the first
     * non-null URL is loaded.
     */
    var currentUrl: String? = null

    val uiMode = mutableStateOf(0)
    val title = mutableStateOf(startUrl)
    val progress = mutableStateOf(0)

    init {
        // The first parameter becomes the UI mode, or 0 when it is missing or not an integer. The
        // second replaces the title only if present and PreferenceStore.decode succeeds. For
        // params ["3"], uiMode becomes 3 and the title stays.
        commandRouter.register("set_webview_ui_mode") { _, _, params ->
            uiMode.value = params.getOrNull(0)?.toIntOrNull() ?: 0
            params.getOrNull(1)
                ?.let { runCatching { PreferenceStore.decode(it) }.getOrNull() }
                ?.let { title.value = it }
            true
        }

        // WebView setup
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView load the URL itself.
                val uri = request?.url ?: return false
                val webView = view ?: return false
                val url = uri.toString()
                // Every "http://" segment of the decoded URL carries one command: name|arg|arg...
                val commands = runCatching {
                    Uri.decode(url)
                        .split("http://", ignoreCase = true)
                        .map { it.trimEnd('/') }
                        .filter { it.isNotEmpty() }
                        .map {
                            val parts = it.split("|")
                            WebViewCommand(parts.first(), parts.subList(1, parts.size))
                        }
                }.getOrDefault(emptyList())
                for (webViewCommand in commands) {
                    val command = webViewCommand.command
                    // Registered handlers match the exact name; only "loginOut", ignoring case,
                    // falls back to a LogoutHandler when nothing is registered.
                    val handler = commandRouter.handlers.value[command]
                        ?: if (command.equals("loginOut", ignoreCase = true)) LogoutHandler(commandRouter) else null
                    val handled = if (handler == null) {
                        false
                    } else {
                        // A throwing handler is logged and counted as unhandled, so later commands
                        // still run.
                        runCatching { handler(webView, command, webViewCommand.args) }
                            .getOrElse {
                                Log.e("WebViewCommandExecutor", it.message ?: "handleCommand")
                                false
                            }
                    }
                    // The first handled command cancels navigation and skips the rest; if none
                    // succeeds, the page loads.
                    if (handled) {
                        return true
                    }
                }
                return false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val context = view.context
                val okBtn = context.getString(R.string.positive)
                val cancelBtn = context.getString(R.string.cancel)

                val builder = AlertDialog.Builder(
                    context,
                    R.style.AlertDialogTheme
                )
                builder.setMessage(message)
                builder.setPositiveButton(okBtn) { _, _ -> result.confirm() }
                if (cancelBtn != null) {
                    builder.setNegativeButton(cancelBtn) { _, _ -> result.cancel() }
                }
                // Returning true below claims the dialog, and with cancel disabled only a button
                // press answers the page's confirm().
                builder.setCancelable(false)
                builder.setOnCancelListener { }
                builder.show()

                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progress.value = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title keeps the previous one, which starts as the start URL.
                title?.let { this@WebViewState.title.value = it }
            }
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.offscreenPreRaster = true
    }
}
