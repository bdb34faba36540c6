/*
 * Click action that opens one fixed site address through the imported navigator's openUrl.
 */
package app.ui.route

import android.content.Context
import app.qrscan.Navigator as AppNavigator

class OpenYoutubeAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        AppNavigator.openUrl(context, "https://www.youtube.com")
    }
}
