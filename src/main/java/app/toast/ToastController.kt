package app.toast

import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Builds and shows one toast; below API 30 a [LegacyToastController], from 30 on a
 * [ToastControllerApi30].
 */
interface ToastController {
    /** The layout the toast is shown in; its text goes into its `android.R.id.message` view. */
    fun set(@LayoutRes layoutId: Int)

    /** True when the controller makes the toast's view itself, so no [setView] is needed. */
    fun hasView(): Boolean

    /**
     * Called only when hasView returns false.
     */
    fun setView(view: View)

    fun setGravity(gravity: Int)

    fun setText(@StringRes text: Int)

    fun setText(text: CharSequence)

    fun setShortDuration()

    /**
     * Call this last, because the API 30 controller reads its settings only here.
     */
    fun show()
}
