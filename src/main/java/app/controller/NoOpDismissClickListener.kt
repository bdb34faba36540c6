package app.controller

import android.content.DialogInterface

/**
 * Click listener with an empty handler, used where a dismiss button needs no action.
 */
class NoOpDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
