/*
 * Holds the native handlers for named calls made from web page script, in a map keyed by event
 * name. init registers seven handlers. register replaces any handler already stored under the same
 * name. Each handler receives the WebView, the function name and the argument list, and returns
 * whether it handled the call. show_webview, show_browser and navigate return false when they get
 * no first argument, and close returns false when the context is not an Activity.
 */
package app.qrscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import app.common.normalizeUrl
import app.core.Navigator
import app.qrscan.Navigator as AppActions
import com.melvozo.hikararemotecontroller.activity.ScanActivity

class JsBridge(val context: Context) {
    /**
     * The map is created lazily, but the register calls in init force it, so it exists once
     * construction finishes.
     */
    val handlers = lazy {
        mutableMapOf<String, (WebView, String, List<String>) -> Boolean>()
    }

    /**
     * Built on the first navigate call, using the same context as the bridge.
     */
    val navigator: Lazy<Navigator2> = lazy {
        ActivityNavigator(context)
    }

    init {
        register("open_qrcode_scanner", ScanHandler(this))

        register("client_info", ClientInfoHandler(this))

        register("show_webview", ShowWebViewHandler(this))

        register("show_browser", ShowBrowserHandler(this))

        register("set_webview_ui_mode", SetUiModeHandler(this))

        register("close", CloseHandler(this))

        register("navigate", NavigateHandler(this))
    }

    /**
     * Map assignment, so registering an event a second time overwrites the earlier handler.
     */
    fun register(event: String, dispatcher: (WebView, String, List<String>) -> Boolean) {
        handlers.value[event] = dispatcher
    }

    /**
     * 1. Show qr code scanner
     * func: open_qrcode_scanner
     * args: null
     * 打开扫描二维码活动，同时关闭当前活动
     */
    private class ScanHandler(val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
        override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
            // With CLEAR_TOP, if a ScanActivity is already in the task, the activities above it
            // are cleared instead of a second copy being stacked.
            val intent = Intent(bridge.context, ScanActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // The current screen is closed only when the context is an Activity. Otherwise the
            // scanner opens and the current screen stays.
            bridge.context.startActivity(intent)
            (bridge.context as? Activity)?.finish()
            return true
        }
    }

    /**
     * 2. Send client info
     * func: client_info
     * args: null
     */
    private class ClientInfoHandler(val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
        override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
            // Falls back to "0" when there is no stored profile or user id.
            val userId = AppSettings.profileId.let { it ?: "0"}
            // The page receives a single string: a fixed 28, a '|', then the user id, for example
            // '28|0' when there is no profile.
            view.evaluateJavascript("javascript:notify_client_info('28|$userId')", null)
            return true
        }
    }

    /**
     * 3. Show web view
     * func: show_webview
     * args: [show_url]
     * 若有第一个参数，则显示内置窗口。
     */
    private class ShowWebViewHandler(val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
        override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
            return if (args.isNotEmpty()) {
                val url = args[0]
                // Only the first argument is used, normalised and opened in the in-app web
                // activity. Any extra arguments are ignored.
                Navigator.startWebActivity(bridge.context, true, null, normalizeUrl(url))
                true
            } else false
        }
    }

    /**
     * 4. Show browser
     * func: show_browser
     * args: [show_url]
     * 若有第一个参数，则显示唤起外部浏览器。
     */
    private class ShowBrowserHandler(val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
        override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
            return if (args.isNotEmpty()) {
                val url = normalizeUrl(args[0])
                // This goes through app.qrscan.Navigator under the alias AppActions, not through
                // app.core.Navigator.
                AppActions.openUrl(bridge.context, url)
                true
            } else false
        }
    }

    /**
     * 5. Set webview ui mode
     * func: set_webview_ui_mode
     * args: null
     */
    private class SetUiModeHandler(val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
        override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
            return true
        }
    }

    /**
     * 6. Close
     * func: close
     * args: null
     * 关闭当前活动。
     */
    private class CloseHandler(val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
        override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
            // The smart cast works because context is a val. An application or service context
            // makes this return false.
            return if (bridge.context is Activity) {
                bridge.context.finish()
                true
            } else false
        }
    }

    /**
     * 7. Jump to native page
     * func: navigate
     * args: [page_code, (args...)]
     */
    private class NavigateHandler(val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
        override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
            return if (args.isNotEmpty()) {
                val destination = args[0]
                // subList's end index is exclusive, so size keeps the final element: for
                // ["home","a","b"] ["a","b"] is passed.
                val arguments = if (args.size > 1) args.subList(1, args.size) else emptyList()
                // navigator.value creates the ActivityNavigator on first use. For ["home"] the
                // destination is "home" and the arguments list is empty.
                bridge.navigator.value.navigate(destination, arguments)
                true
            } else false
        }
    }
}
