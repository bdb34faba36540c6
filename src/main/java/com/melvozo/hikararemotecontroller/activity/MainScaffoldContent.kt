/*
 * Wraps the navigation host in a UiMessageContainer that is given the main view model's tracker.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable

import app.webview.UiMessageContainer

class MainScaffoldContent(val activity: MainActivity) {

    @Composable
    operator fun invoke() {
        UiMessageContainer(
            tracker = activity.viewModel.getTracker()
        ) {
            NavHostContent(activity)()
        }
    }
}
