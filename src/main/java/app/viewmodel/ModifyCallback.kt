package app.viewmodel

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.Result

/**
 * Reports a successful modify as an info message and a failure through handleResult.
 */
class ModifyCallback(private val modifyViewModel: ModifyViewModel) : nd.a_2<Result>() {

    override fun f(t: Result) {
        modifyViewModel.run { showInfo(R.string.modify_complete) }
    }

    override fun c() {/* nop */
    }

    override fun onError(e: Throwable) {
        modifyViewModel.handleResult(Result(e))
    }
}
