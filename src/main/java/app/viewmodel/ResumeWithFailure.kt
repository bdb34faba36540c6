/*
 * Error callback that resumes the suspended coroutine so the exception is thrown at its suspension
 * point.
 */
package app.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ResumeWithFailure(private val continuation: CancellableContinuation<Any?>) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        continuation.resumeWithException(e)
    }
}
