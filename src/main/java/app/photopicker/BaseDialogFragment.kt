/*
 * Serves as a base for the picker's dialogs: subclasses override the getter hooks, which
 * onCreateDialog reads once to set the window gravity and size and to decide whether the dialog
 * can be cancelled. A positive layoutId is inflated as the content view, and otherwise the
 * standard fragment view is used. onViewCreated makes the root view focusable and connects it, and
 * any TopBar with id top_bar, to this fragment's click hooks, which do nothing unless overridden.
 */
package app.photopicker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.view.TopBar

open class BaseDialogFragment(protected open val layoutId: Int = 0) : AppCompatDialogFragment(), View.OnClickListener,
    View.OnKeyListener, TopBar.TopBarClickListener {

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        v.setOnClickListener(this)
        v.isFocusable = true
        // onKey is final and always returns false, so key events, back included, go on to default
        // handling.
        v.setOnKeyListener(this)
        v.findViewById<TopBar>(R.id.top_bar)?.setTopBarListener(this)
    }

    override fun onClick(v: View) {

    }

    override fun onItemClick(id: Int) {

    }

    open fun getGravity(): Int = Gravity.CENTER

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getIsCanceledOnTouchOutside(): Boolean = false

    open fun getIsCancelable(): Boolean = false

    override fun getTheme(): Int {
        return R.style.DialogFragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Using getTheme() here lets a subclass's theme override reach the dialog.
        val dialog = AppCompatDialog(requireContext(), getTheme())
        dialog.window?.let { window ->
            window.setGravity(getGravity())
            window.setLayout(getWidth(), getHeight())
        }
        // By default neither back nor an outside touch cancels the dialog; subclasses opt in
        // through the two getters.
        dialog.setCancelable(getIsCancelable())
        dialog.setCanceledOnTouchOutside(getIsCanceledOnTouchOutside())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // layoutId 0, the default, falls back to super.onCreateView.
        return if (layoutId > 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
