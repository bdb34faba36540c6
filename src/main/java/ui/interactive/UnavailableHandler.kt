/*
 * Shows the function-unavailable message through the view model whenever invoked; it takes no
 * input.
 */
package ui.interactive

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

class UnavailableHandler(val viewModel: InteractiveViewModel): () -> Unit {
    override fun invoke() {
        viewModel.showMessage(R.string.message_function_unavailable)
    }
}
