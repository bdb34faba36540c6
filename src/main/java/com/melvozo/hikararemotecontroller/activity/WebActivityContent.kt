/*
 * Renders the web activity's UI by running WebPageContent inside AppTheme, passing false.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable
import app.theme.AppTheme

class WebActivityContent(
    @JvmField val activity: WebActivity
) {
    @Composable
    operator fun invoke() {
            AppTheme(false) { WebPageContent(activity)() }
    }
}
