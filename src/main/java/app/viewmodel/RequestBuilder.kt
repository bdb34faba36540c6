/*
 * Setters for a request's start, success, error and cancel hooks and options, each nullable.
 */
package app.viewmodel

interface RequestBuilder<T> {

    fun setCancelAction(action: CancelCallbackAdapter?)

    fun setOnSuccess(callback: ((T) -> Unit)?)

    fun setOptions(options: RequestOptions?)

    fun setStartAction(action: UnitCallbackAdapter?)

    fun setOnError(callback: ((Throwable) -> Unit)?)
}
