/*
 * Shows HomeRoute, whose navigation requests go to a NavigateFunction bound to this activity.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable

import app.controller.HomeRoute

class NavHostContent(val activity: MainActivity) {


    @Composable
    operator fun invoke() {
        HomeRoute(
            onNavigate = NavigateFunction(
                activity = activity
            )
        )
    }
}
