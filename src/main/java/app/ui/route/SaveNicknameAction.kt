/*
 * Sends the nickname held in a MutableState. It reads the value each time it is called, so it
 * submits whatever was typed by then.
 */
package app.ui.route

import android.content.Context
import androidx.compose.runtime.MutableState
import app.viewmodel.StatusViewModel

internal class SaveNicknameAction(
    private val viewModel: StatusViewModel,
    private val context: Context,
    private val nickname: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        NicknameComponents.saveNickname(viewModel, context, nickname.value)
    }
}
