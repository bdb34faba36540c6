package app.callbacks

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.melvozo.hikara_remote_controller.R

/**
 * Window-insets listener of the screens drawn under the system bars; kind picks the screen.
 * Kind 3 (ScanActivity): the top bar is pushed below the status bar, the camera stays full screen.
 */
class InsetsListener(private val kind: Int, private val owner: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only kind 3 is handled. Any other kind gets its insets back unchanged.
        if (kind == 3) {
            // Only the top inset is used: it becomes the top bar's padding. A layout without
            // top_bar is left as it is.
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (owner as Activity).findViewById<View>(R.id.top_bar)?.setPadding(0, bars.top, 0, 0)
        }
        return insets
    }
}
