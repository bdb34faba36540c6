/*
 * Success callback that resumes the suspended coroutine, so its suspension point returns the given
 * value.
 */
package app.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeWithValue(private val continuation: CancellableContinuation<Any?>) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        continuation.resume(it)
    }
}
