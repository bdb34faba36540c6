/*
 * Mirrors an RxJava update stream into StatusViewModel. Busy is set on subscription and cleared on
 * completion or error. Each message is posted to result with an info message, and an error becomes
 * one Result that is passed to handleFailure and also posted.
 */
package app.viewmodel

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.UserMessage
import io.reactivex.rxjava3.observers.DisposableObserver

internal class UpdateObserver(private val viewModel: StatusViewModel) : DisposableObserver<UserMessage>() {
    override fun onStart() {
        // postValue works from any thread, whichever scheduler these callbacks run on.
        viewModel.isBusy.postValue(true)
    }

    override fun onComplete() {
        viewModel.isBusy.postValue(false)
    }

    override fun onNext(t: UserMessage) {
        viewModel.result.postValue(t)
        viewModel.showInfo(R.string.modify_complete)
    }

    override fun onError(e: Throwable) {
        viewModel.isBusy.postValue(false)
        viewModel.result.apply {
            // handleFailure gets the same Result object that is then posted to result.
            val value = Result(e).also { viewModel.handleFailure(it) }
            postValue(value)
        }
    }
}
