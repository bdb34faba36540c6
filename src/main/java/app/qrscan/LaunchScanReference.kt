/*
 * Starts ScanActivity with any given extras and always reports the launch as done.
 */
package app.qrscan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvozo.hikararemotecontroller.activity.ScanActivity

class LaunchScanReference : (Context, Bundle?) -> Boolean {
    override fun invoke(
        p1: Context,
        p2: Bundle?
    ): Boolean {
        val intent = Intent(p1, ScanActivity::class.java)
        p2?.also { intent.putExtras(it) }
        // CLEAR_TOP reuses an existing ScanActivity in the task by closing the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        p1.startActivity(intent)
        return true
    }
}
