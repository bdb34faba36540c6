/*
 * Reads the "route" string extra from the activity's intent and shows that route inside a
 * UiMessageContainer fed by a Hilt-provided ComposeViewModel's tracker.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import app.webview.UiMessageContainer

class ComposeRouteContent(val activity: ComposeActivity) {

    @Composable
    operator fun invoke() {
        val route = activity.intent.getStringExtra("route")
        // With no route extra, nothing is drawn, not even the message container or the view model
        // lookup.
        if(route != null) {
            val viewModel = hiltViewModel<ComposeViewModel>()
            UiMessageContainer(tracker = viewModel.getTracker()) {
                RouteContent(route = route)()
            }
        }
    }
}
