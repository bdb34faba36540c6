/*
 * Implements Navigator2 by starting the main activity with only the destination in its bundle.
 */
package app.qrscan

import android.content.Context
import androidx.core.os.bundleOf
import app.core.Navigator

class ActivityNavigator(val context: Context) : Navigator2 {
    override fun navigate(destination: String, args: List<String>) {
        Navigator.startMainActivity(context, bundleOf("destination" to destination))
    }
}
