/*
 * Reacts to each change of the shared toast state in one activity: it removes the toast fragment
 * already shown there, then shows a new one when a toast is set.
 */
package app.ui.route

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.toast.ToastControllerApi30
import app.toast.ToastDialogFragment

/**
 * Observes shared state for one activity; id 1 shows and hides the API 30+ toast in it.
 */
class ActivityStateObserver(private val id: Int, private val activity: Activity) : Observer<ToastDialogFragment.Toast?> {
    override fun onChanged(value: ToastDialogFragment.Toast?) {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val shown = manager.findFragmentByTag(ToastControllerApi30.TAG) as? ToastDialogFragment
        shown?.hideToast(true, false)
        // Skipped once the state is saved, since showing a fragment then would throw.
        if (value != null && !manager.isStateSaved) ToastDialogFragment().show(manager, ToastControllerApi30.TAG)
    }
}
