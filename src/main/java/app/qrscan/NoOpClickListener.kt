/*
 * A dialog click listener that ignores every button press in the dialog.
 */
package app.qrscan

import android.content.DialogInterface

class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface, p2: Int) = Unit
}
