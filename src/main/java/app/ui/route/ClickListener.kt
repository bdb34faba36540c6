/*
 * Adapts a no-argument lambda into a dialog click listener, ignoring dialog and button.
 */
package app.ui.route

import android.content.DialogInterface

class ClickListener(
    val onClick: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int
    ) {
        onClick()
    }
}
