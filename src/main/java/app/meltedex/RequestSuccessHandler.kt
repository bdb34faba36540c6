/*
 * Turns a successful result into a message. A MelteDexResult with a non-empty toast is emitted as
 * a DataValue carrying that toast, and any other result shows the generic success string. The
 * optional callback then receives the same result.
 */
package app.meltedex

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import app.viewmodel.BaseViewModel
import app.viewmodel.ValueHolder

/**
 * 请求成功处理
 */
class RequestSuccessHandler(
    val viewModel: BaseViewModel,
    val onSuccess: ((Any) -> Unit)?
) : (Any) -> Unit
{
    override fun invoke(result: Any)
    {
        if (result is MelteDexResult) {
            val toast = result.toast
            if (toast.isNotEmpty()) viewModel.emitEvent(ValueHolder.DataValue(toast))
            else viewModel.showInfo(R.string.success)
        } else {
            viewModel.showInfo(R.string.success)
        }

        onSuccess?.invoke(result)
    }
}
