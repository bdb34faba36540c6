/*
 * Each setter only stores its argument in the matching public mutable field. A later call replaces
 * the earlier value, and passing null clears it.
 */
package app.viewmodel

class RequestBuilderImpl<T> : RequestBuilder<T> {

    var startAction: (() -> Unit)? = null
    var successCallback: ((T) -> Unit)? = null
    var errorCallback: ((Throwable) -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    var requestOptions: RequestOptions? = null


    /**
     * The adapter is stored in a plain () -> Unit field, so CancelCallbackAdapter must be
     * assignable to that function type.
     */
    override fun setCancelAction(action: CancelCallbackAdapter?) {
        cancelAction = action
    }

    override fun setOnSuccess(callback: ((T) -> Unit)?) {
        successCallback = callback
    }

    override fun setOptions(options: RequestOptions?) {
        requestOptions = options
    }

    override fun setStartAction(action: UnitCallbackAdapter?) {
        startAction = action
    }

    override fun setOnError(callback: ((Throwable) -> Unit)?) {
        errorCallback = callback
    }
}
