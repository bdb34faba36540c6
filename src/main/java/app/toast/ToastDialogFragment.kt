package app.toast

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Shows the toast in [ToastControllerApi30.stateHolder] as a window that takes no touches, and
 * hides it when its time is up.
 */
class ToastDialogFragment : DialogFragment() {
    /**
     * Holds the values show() posted; the fragment reads them again in onStart.
     */
    class Toast(val layoutId: Int, val text: CharSequence, val gravity: Int, val durationMs: Long)

    /**
     * A single Runnable instance, so hideToast can remove this exact pending post.
     */
    private val hide = Runnable { hideToast(true, true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the toast was cleared before this fragment made its view, no view is made.
        val toast = ToastControllerApi30.stateHolder.value ?: return null
        val view = inflater.inflate(toast.layoutId, container, false)
        (view.findViewById<TextView>(android.R.id.message) ?: view as? TextView)?.text = toast.text
        // The timer starts when the view is made, not when the window appears.
        view.postDelayed(hide, toast.durationMs)
        return view
    }

    override fun onStart() {
        super.onStart()
        val toast = ToastControllerApi30.stateHolder.value
        dialog?.window?.apply {
            // A transparent background, no dimming, and a window that takes neither touches nor
            // focus, so touches reach the activity beneath.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            if (toast != null) setGravity(toast.gravity)
        }
    }

    /**
     * Removes the toast window; [clearState] also ends the toast, so no other activity shows it.
     */
    fun hideToast(allowStateLoss: Boolean, clearState: Boolean) {
        // Removes the pending hide so it cannot run again after an early hide.
        view?.removeCallbacks(hide)
        if (clearState) ToastControllerApi30.stateHolder.value = null
        // dismissAllowingStateLoss still works after onSaveInstanceState, where dismiss would
        // throw.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
