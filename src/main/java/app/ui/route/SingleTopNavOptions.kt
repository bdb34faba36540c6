/*
 * Shared navigation options block that turns on launchSingleTop, passed to navigate calls.
 */
package app.ui.route

import androidx.navigation.NavOptionsBuilder

// 定義 navigation 行為如何執行
object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
