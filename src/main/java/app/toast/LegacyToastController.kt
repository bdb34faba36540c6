/*
 * Passes each ToastController call to one platform Toast made at construction; the layout id is
 * not kept, so hasView stays false until a caller hands over an inflated view through setView.
 */
package app.toast

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * Toasts below API 30: an [android.widget.Toast] with a custom view.
 */
class LegacyToastController(private val context: Context) : ToastController {
    private val toast = Toast(context)

    /**
     * Ignores the layout; the view comes only from setView.
     */
    override fun set(layoutId: Int) {}

    @Suppress("DEPRECATION")
    override fun hasView(): Boolean = toast.view != null

    @Suppress("DEPRECATION")
    override fun setView(view: View) {
        toast.view = view
    }

    override fun setGravity(gravity: Int) = toast.setGravity(gravity, 0, 0)

    override fun setText(text: Int) = toast.setText(text)

    override fun setText(text: CharSequence) = toast.setText(text)

    override fun setShortDuration() {
        toast.duration = Toast.LENGTH_SHORT
    }

    override fun show() = toast.show()
}
