package ui.interactive

import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

class EventHandler(val viewModel: InteractiveViewModel) :
    (InteractiveItem) -> Unit {
    override fun invoke(item: InteractiveItem) {
        // Gift and voice items both set a position by type and id; text items resend their text as
        // input.
        when (item) {
            is InteractiveItem.GiftItemData -> viewModel.dispatch(
                UiAction.SetPosition(item.type, item.id)
            )

            is InteractiveItem.TextItem -> viewModel.dispatch(UiAction.InputText(item.text))
            is InteractiveItem.VoiceItem -> viewModel.dispatch(
                UiAction.SetPosition(item.type, item.id)
            )
        }
    }
}
