/*
 * Wraps the route content in ComposeUtils.UpgradeScaffold and passes the activity through so the
 * intent's route can be read.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable

import app.scaffold.ComposeUtils

class ComposeScreenContent(val activity: ComposeActivity) {

    @Composable
    operator fun invoke() {
        ComposeUtils.UpgradeScaffold {
            ComposeRouteContent(
                activity = activity
            )()
        }
    }
}
