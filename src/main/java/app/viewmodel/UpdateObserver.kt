package app.viewmodel

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.UserMessage

/**
 * Flags isBusy during the request and clears it on both completion and error.
 */
internal class UpdateObserver(private val viewModel: StatusViewModel) : nd.a_2<UserMessage>() {
    override fun a() {
        viewModel.isBusy.j(true)
    }

    override fun c() {
        viewModel.isBusy.j(false)
    }

    override fun f(t: UserMessage) {
        viewModel.result.j(t)
        viewModel.showInfo(R.string.modify_complete)
    }

    override fun onError(e: Throwable) {
        // The error path resets isBusy here as well, because c() is not relied on after a failure.
        viewModel.isBusy.j(false)
        viewModel.result.apply {
            // handleResult gets the same Result object that is then posted to result.
            val value = Result(e).also { viewModel.handleResult(it) }
            j(value)
        }
    }
}
