/*
 * Bridges an asynchronous OkHttp call to a suspended coroutine. The response or failure resumes
 * the continuation, and invoking this as a cancellation handler cancels the call.
 */
package app.imageload

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class OkHttpCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
) : Callback, (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        try {
            // Any exception from cancel is swallowed, so the cancellation handler never throws.
            call.cancel()
        } catch (_: Throwable) {}
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
