package app.core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.AppUpgradeInfo

/**
 * Shows each upgrade notice as a dialog whose positive button opens the store page. An ignored
 * notice shows nothing; a mandatory one can't be dismissed, and closes [activity] after the store
 * opens when [finishOnMandatory] is set. [onLater] runs when a normal notice is put off.
 */
class UpgradeObserver(
    private val activity: Activity,
    private val onLater: (() -> Unit)?,
    private val finishOnMandatory: Boolean,
) : Observer<AppUpgradeInfo> {
    override fun onChanged(value: AppUpgradeInfo) {
        if (value.mode == AppUpgradeInfo.Mode.Ignore) return
        val mandatory = value.mode == AppUpgradeInfo.Mode.Mandatory
        val store = PlayStoreLinkListener(activity)
        // A mandatory notice is not cancelable, so back and outside taps don't close it.
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(value.title)
            .setMessage(value.description)
            .setCancelable(!mandatory)
            .setPositiveButton(R.string.positive) { dialog, which ->
                store.onClick(dialog, which)
                // The store opens before the activity finishes, both from the same tap.
                if (mandatory && finishOnMandatory) activity.finish()
            }
        // Mandatory notices get no negative button, so onLater never runs for them.
        if (!mandatory) builder.setNegativeButton(R.string.cancel) { _, _ -> onLater?.invoke() }
        builder.show()
    }
}
