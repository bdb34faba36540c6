/*
 * Hosts a Compose content lambda in a centred, wrap-content dialog that back can cancel but an
 * outside touch cannot. onCreateView returns a ComposeView whose content receives this fragment,
 * so the content can close it. Cancelling calls onCancelListener.
 */
package app.photopicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView

import com.melvozo.hikara_remote_controller.R

class ComposeDialogFragment(
        val onCancelListener: ((DialogInterface) -> Unit)? = null,
        // The fragment manager restores a dialog through the no-argument constructor that these
        // defaults give; its content is not restored with it, so the restored dialog closes.
        val content: @Composable (BaseDialogFragment) -> Unit = { dialog -> LaunchedEffect(Unit) { dialog.dismiss() } }
) : BaseDialogFragment() {

    override fun getTheme(): Int {
        return R.style.ComposableDialog
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getIsCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getIsCancelable(): Boolean {
        return true
    }

    // super is not called, so onCancelListener is the only thing that runs on cancel.
    override fun onCancel(dialog: DialogInterface) {
        onCancelListener?.invoke(dialog)
    }

    val onDismissListener: ((DialogInterface) -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dialog)
    }

    // This overrides the base inflation, so layoutId plays no part here.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Passing this fragment lets the content close the dialog itself, as the default
                // content does inside a LaunchedEffect.
                content(this@ComposeDialogFragment)
            }
        }
    }
}
