/*
 * Turns a tapped interactive item into a view-model action. Gift and voice items both dispatch a
 * position built from their type and id, while text items dispatch their text as input.
 */
package ui.interactive

import app.remote.UiAction

import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

class EventHandler(val viewModel: InteractiveViewModel) :
    (InteractiveItem) -> Unit {
    override fun invoke(item: InteractiveItem) {
        when (item) {
            is InteractiveItem.Gift -> viewModel.dispatch(
                UiAction.SetPosition(item.type, item.id)
            )

            is InteractiveItem.Text -> viewModel.dispatch(UiAction.InputText(item.text))
            is InteractiveItem.Voice -> viewModel.dispatch(
                UiAction.SetPosition(item.type, item.id)
            )
        }
    }
}
