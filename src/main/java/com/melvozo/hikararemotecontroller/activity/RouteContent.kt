package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable

import app.core2.Text

/**
 * Shows the route name as plain text.
 */
class RouteContent(val route: String) {

    @Composable
    operator fun invoke() {
        Text(text = route)
    }
}
