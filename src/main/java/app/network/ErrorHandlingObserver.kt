/*
 * Sends every stream error to handleError as an ApiException, wrapping other throwables first.
 * onComplete is final and does nothing.
 */
package app.network

import app.core.ApiException
import com.melvozo.hikararemotecontroller.network.beans.Result
import io.reactivex.rxjava3.observers.DisposableObserver

abstract class ErrorHandlingObserver<T : Result> : DisposableObserver<T>() {
    open fun handleError(e: ApiException) {
    }

    final override fun onError(e: Throwable) {
        if (e is ApiException) {
            handleError(e)
        } else {
            handleError(ApiException(e))
        }
    }

    final override fun onComplete() {
        // Ignore
    }

}
