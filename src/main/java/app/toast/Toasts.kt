/*
 * Shows toasts from any Context: plain text goes straight to a system toast, while success and
 * error toasts go through showLayoutToast, which picks a ToastController by API level and
 * configures it.
 */
package app.toast

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.melvozo.hikara_remote_controller.R

/** A plain system toast. */
fun Context.showToast(@StringRes text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/** A plain system toast. */
fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/** A success toast in the toast_correct layout. */
fun Context.showCorrectToast(@StringRes text: Int) = showLayoutToast(R.layout.toast_correct, text)

/** An error toast in the toast_error layout. */
fun Context.showErrorToast(@StringRes text: Int) = showLayoutToast(R.layout.toast_error, text)

private fun Context.showLayoutToast(@LayoutRes layoutId: Int, @StringRes text: Int) {
    // Below API 30 the controller wraps a platform Toast; from 30 on it only records settings for
    // the toast fragment.
    val toast: ToastController =
        if (Build.VERSION.SDK_INT < 30) LegacyToastController(this) else ToastControllerApi30(this)
    toast.set(layoutId)
    // The legacy controller reports no view, so the layout is inflated here; the API 30 controller
    // reports one and skips this.
    if (!toast.hasView()) toast.setView(View.inflate(this, layoutId, null))
    toast.setGravity(Gravity.CENTER)
    toast.setText(text)
    toast.setShortDuration()
    toast.show()
}
