/*
 * A dialog cancel listener that does nothing when the dialog is cancelled.
 */
package app.qrscan

import android.content.DialogInterface

class EmptyCancelListener : DialogInterface.OnCancelListener{
    override fun onCancel(p1: DialogInterface?) {
    }
}
