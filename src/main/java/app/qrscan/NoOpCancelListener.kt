/*
 * A dialog cancel listener that ignores every cancellation of the dialog.
 */
package app.qrscan

import android.content.DialogInterface

class NoOpCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(p1: DialogInterface) = Unit
}
