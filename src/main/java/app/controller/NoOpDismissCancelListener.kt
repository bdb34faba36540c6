/*
 * Cancel listener with an empty handler, used where dismissal needs no action.
 */
package app.controller

import android.content.DialogInterface

class NoOpDismissCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
}
