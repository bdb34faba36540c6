/*
 * Sends submitted text to the view model as input. An empty string is dropped, but whitespace-only
 * text is still sent.
 */
package ui.interactive

import app.remote.UiAction

import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

class TextSubmitHandler(val viewModel: InteractiveViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isNotEmpty()) {
            viewModel.dispatch(UiAction.InputText(text))
        }
    }
}
