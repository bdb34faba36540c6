/*
 * Dialog button handler that ignores which button fired and calls Navigator.logout with the stored
 * context.
 */
package app.controller

import android.content.Context
import android.content.DialogInterface
import app.qrscan.Navigator

class ContextClearClickListener(val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Navigator.logout(context)
    }
}
