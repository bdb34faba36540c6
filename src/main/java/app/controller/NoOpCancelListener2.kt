/*
 * Cancel listener with an empty body, for dialogs whose cancel needs no handling.
 */
package app.controller

import android.content.DialogInterface

class NoOpCancelListener2 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
}
