/*
 * Button click listener that ignores both the dialog and the button index.
 */
package app.controller

import android.content.DialogInterface

class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
