package app.network

import app.core.ApiException
import com.melvozo.hikararemotecontroller.network.beans.Result

/**
 * Leaves all error handling to handleError and turns every failure into an ApiException first.
 */
open class ErrorHandlingObserver<T : Result> : nd.a_2<T>() {
    open fun handleError(e: ApiException) {
    }

    final override fun onError(e: Throwable) {
        // An ApiException is passed on as is, so it is not wrapped a second time.
        if (e is ApiException) {
            handleError(e)
        } else {
            handleError(ApiException(e))
        }
    }

    /**
     * Completion is ignored, and because the method is final, subclasses cannot react to it.
     */
    final override fun c() {
        // Ignore
    }

}
