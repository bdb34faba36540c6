package app.viewmodel

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.Result
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Reports a successful modify as an info message and a failure through handleFailure.
 */
class ModifyCallback(private val modifyViewModel: ModifyViewModel) : DisposableObserver<Result>() {

    override fun onNext(t: Result) {
        modifyViewModel.run { showInfo(R.string.modify_complete) }
    }

    override fun onComplete() {/* nop */
    }

    override fun onError(e: Throwable) {
        modifyViewModel.handleFailure(Result(e))
    }
}
