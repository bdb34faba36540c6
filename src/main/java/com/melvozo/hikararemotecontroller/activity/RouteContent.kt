package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable

import androidx.navigation.compose.rememberNavController
import app.ui.route.AppNavigation

/**
 * Shows the route's screen: the route is the start destination of the app's navigation.
 */
class RouteContent(val route: String) {

    @Composable
    operator fun invoke() {
        AppNavigation(rememberNavController(), route)
    }
}
