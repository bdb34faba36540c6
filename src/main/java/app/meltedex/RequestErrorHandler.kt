/*
 * Turns a failed request into a user message. An ApiException with a non-empty message is emitted
 * as an ErrorValue carrying that text, and any other error shows the generic failed string. The
 * optional callback then runs with the same error.
 */
package app.meltedex

import com.melvozo.hikara_remote_controller.R
import app.viewmodel.BaseViewModel
import app.viewmodel.ValueHolder
import app.core.ApiException

/**
 * 请求失败处理
 */
class RequestErrorHandler(
    val viewModel: BaseViewModel,
    val onError: ((Throwable) -> Unit)?
) : (Throwable) -> Unit
{
    override fun invoke(error: Throwable)
    {
        when {
            error is ApiException -> {
                val message = error.message
                if (!message.isNullOrEmpty()) viewModel.emitEvent(ValueHolder.ErrorValue(message))
                else viewModel.showError(R.string.failed)
            }
            else -> viewModel.showError(R.string.failed)
        }

        onError?.invoke(error)
    }
}
