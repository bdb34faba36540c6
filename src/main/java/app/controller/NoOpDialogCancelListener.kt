/*
 * Cancel listener that takes the dialog argument and does nothing with it.
 */
package app.controller

import android.content.DialogInterface

class NoOpDialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
}
