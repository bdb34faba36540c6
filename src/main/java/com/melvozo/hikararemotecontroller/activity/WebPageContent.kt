/*
 * Reads the activity's URL, title and receive-title values and passes them to WebScreen,
 * substituting an empty title and false when null.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable
import app.ui.route.WebScreen

class WebPageContent(
    @JvmField val activity: WebActivity
) {
    @Composable
    operator fun invoke() {
            val str = activity.urlDelegate.value
            val bool = activity.receiveTitleDelegate.value
            WebScreen(str, activity.titleDelegate.value ?: "", bool ?: false, false, null)
    }
}
