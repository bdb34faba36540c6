/*
 * Progress dialog from dialog_progress that the user cannot cancel.
 */
package app.photopicker

import com.melvozo.hikara_remote_controller.R

class ProgressDialogFragment(mode: Int) : BaseDialogFragment(R.layout.dialog_progress) {
    init {
        isCancelable = false
    }

    constructor() : this(0)
}
