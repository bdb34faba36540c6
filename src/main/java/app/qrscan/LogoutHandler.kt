/*
 * A bridge handler that logs out through AppActions with the bridge's context and always reports
 * the call as handled.
 */
package app.qrscan

import android.webkit.WebView
import app.qrscan.Navigator as AppActions

class LogoutHandler(private val bridge: JsBridge) : (WebView, String, List<String>) -> Boolean {
    override fun invoke(view: WebView, func: String, args: List<String>): Boolean {
        AppActions.logout(bridge.context)
        return true
    }
}
