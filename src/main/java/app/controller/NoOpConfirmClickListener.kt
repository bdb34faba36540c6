/*
 * Confirm-button listener with an empty body, so clicking it runs no code.
 */
package app.controller

import android.content.DialogInterface

class NoOpConfirmClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
