/*
 * Registers a lifecycle-bound observer on the view model's result and triggers a back press
 * whenever a result reports success.
 */
package app.ui.route

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.StatusViewModel

// 负责观察 ViewModel 结果并在成功时处理返回操作
class UserNameObserveJob(
    private val viewModel: StatusViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val backDispatcher: OnBackPressedDispatcherOwner?
) {
    fun observe() {
        viewModel.result.observe(lifecycleOwner) { success ->
            if (success.isSuccess) {
                // Does nothing when no dispatcher owner was found.
                backDispatcher?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
