/*
 * Route handler: each route string starts ComposeActivity from the main activity, carrying the
 * route in the "route" extra that ComposeRouteContent reads.
 */
package com.melvozo.hikararemotecontroller.activity

import android.content.Intent

class NavigateFunction(private val activity: MainActivity): (String) -> Unit {
    override fun invoke(route: String) {
        activity.run {
            val intent = Intent(this, ComposeActivity::class.java).apply {
                putExtra("route", route)
            }
            startActivity(intent)
        }
    }
}
