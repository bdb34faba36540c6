package app.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * Toasts from API 30 on: the toast is a [ToastDialogFragment] that the started activity shows.
 */
class ToastControllerApi30(private val context: Context) : ToastController {
    /**
     * Stays 0 until set is called; the fragment inflates this id.
     */
    private var layoutId = 0
    private var text: CharSequence = ""
    private var gravity = Gravity.BOTTOM
    /**
     * 3500 ms, the length of Toast.LENGTH_LONG. setShortDuration lowers it to 2000 ms, the length
     * of LENGTH_SHORT.
     */
    private var durationMs = 3500L

    override fun set(layoutId: Int) {
        this.layoutId = layoutId
    }

    /** The fragment inflates the layout itself. */
    override fun hasView() = true

    override fun setView(view: View) {}

    override fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun setText(text: Int) = setText(context.getText(text))

    override fun setText(text: CharSequence) {
        this.text = text
    }

    override fun setShortDuration() {
        durationMs = 2000L
    }

    override fun show() {
        // Replaces any toast still showing. LiveData setValue must be called on the main thread.
        stateHolder.value = ToastDialogFragment.Toast(layoutId, text, gravity, durationMs)
    }

    companion object {
        /**
         * The fragment tag an activity uses to find the toast it shows, so it can hide it.
         */
        const val TAG = "toast"

        /** The toast to show, or null; each activity observes it while it is started. */
        val stateHolder = MutableLiveData<ToastDialogFragment.Toast?>()
    }
}
