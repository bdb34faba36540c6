/*
 * Wires a request builder to a suspended coroutine: success resumes it with the value, an error
 * resumes it by throwing, and the options pass through.
 */
package app.viewmodel

import kotlinx.coroutines.CancellableContinuation

class ConfigureRequest(private val options: RequestOptions?, private val continuation: CancellableContinuation<Any?>) :
    (RequestBuilder<Any?>) -> Unit {

    override fun invoke(request: RequestBuilder<Any?>) {
        request.run {
            setOnSuccess(ResumeWithValue(continuation))
            setOnError(ResumeWithFailure(continuation))
            setOptions(options)
        }
    }
}
