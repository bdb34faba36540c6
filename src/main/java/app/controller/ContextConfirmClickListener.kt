/*
 * Dialog button handler that does the same as the activity variant but takes any Context: it
 * clears the room id, then rescans with autoStart and cancelJob both true.
 */
package app.controller

import android.content.Context
import android.content.DialogInterface
import app.qrscan.AppSettings
import app.qrscan.Scanner

class ContextConfirmClickListener(
    val navigator: Scanner,
    val context: Context
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppSettings.instance.roomId = null
        navigator.rescan(context, autoStart = true, cancelJob = true)
    }
}
