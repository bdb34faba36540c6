package app.toast

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * Toasts from API 30 on: the toast is a [ToastDialogFragment] that the started activity shows.
 */
class ToastControllerApi30(private val context: Context) {
    companion object {
        const val TAG = "toast"

        /** The toast to show, or null; each activity observes it while it is started. */
        val stateHolder = MutableLiveData<ToastDialogFragment.Toast?>()
    }
}
