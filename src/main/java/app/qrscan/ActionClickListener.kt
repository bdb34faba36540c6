/*
 * Adapts a plain callback into a dialog button listener, ignoring the dialog and button.
 */
package app.qrscan

import android.content.DialogInterface

class ActionClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface, p2: Int) {
        action.invoke()
    }
}
