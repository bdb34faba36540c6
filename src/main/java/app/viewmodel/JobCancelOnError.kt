/*
 * Cancels the given job with no cause each time it is invoked, ignoring the throwable passed in.
 */
package app.viewmodel

import kotlinx.coroutines.Job

class JobCancelOnError(private val contextJob: Job) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        contextJob.cancel(null);
    }
}
