/*
 * Click action that calls the navigator's openAppSettings with the stored context.
 */
package app.ui.route

import android.content.Context
import app.core.Navigator

class ClearCacheAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        Navigator.openAppSettings(
            context
        )
    }
}
