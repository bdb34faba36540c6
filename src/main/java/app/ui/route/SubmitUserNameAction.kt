/*
 * Callable for the name field's submit action; it saves the current nickname through
 * NicknameComponents and skips the save when the text is empty.
 */
package app.ui.route

import android.content.Context
import androidx.compose.runtime.MutableState
import app.viewmodel.StatusViewModel

// 处理输入框提交动作
class SubmitUserNameAction(
    private val viewModel: StatusViewModel,
    private val context: Context,
    private val valueState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (valueState.value.isNotEmpty()) {
            NicknameComponents.saveNickname(viewModel, context, valueState.value)
        }
    }
}
