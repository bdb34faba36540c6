/*
 * Dialog button handler that ignores which button fired, clears the saved room id, and then calls
 * rescan on the navigator for the given activity with autoStart and cancelJob both true.
 */
package app.controller

import android.app.Activity
import android.content.DialogInterface
import app.qrscan.AppSettings
import app.qrscan.Scanner

class ActivityConfirmClickListener(
    val activity: Activity,
    val navigator: Scanner
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppSettings.instance.roomId = null
        navigator.rescan(activity, autoStart = true, cancelJob = true)
    }
}
