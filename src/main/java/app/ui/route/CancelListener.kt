/*
 * Dialog cancel listener whose onCancel does nothing when a dialog is cancelled.
 */
package app.ui.route

import android.content.DialogInterface

class CancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
    }
}
