/*
 * Gives view models shared ways to report results and launch requests. Every message is emitted
 * into one MessageState, which the companion creates on first use and shares among all instances.
 * launchBlock and launchAndAwait both reduce to launchRequest, which starts a job in
 * viewModelScope that runs suspendRequest with the given configuration. runTracked keeps a flagged
 * message registered only while its block runs.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.webview.MessageState
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel : ViewModel() {
    /**
     * Successful results show nothing; code 7001 maps to the network-failure string, and any other
     * failure maps to the unknown-error string.
     */
    fun handleFailure(result: Result) {
        if (result.isSuccess) {
            return
        }

        val message = if (result.code == 7001) R.string.error_network_failed else R.string.error_unknown
        showError(message)

    }

    fun emitEvent(event: ValueHolder) {
        // tryEmit does not suspend, and its Boolean result is ignored, so an event that cannot be
        // accepted is dropped silently.
        tracker.messageChannel.tryEmit(event)
    }

    fun showMessage(value: Int) = emitEvent(ValueHolder.IntValue(value))

    fun showInfo(value: Int) = emitEvent(ValueHolder.DataValue(value))

    fun showError(message: Int) {
        emitEvent(ValueHolder.MessageValue(message))
    }

    suspend fun runTracked(request: RequestBuilderImpl<*>, block: suspend () -> Unit) {
        // Only DefaultRequestOptions register a message; any other options type runs the block
        // untracked.
        val addMessage = request.requestOptions  as? RequestOptions.DefaultRequestOptions
        var message: ValueHolder.FlaggedValue? = null
        try {
            addMessage?.also {
                message = ValueHolder.FlaggedValue(it.value, it.isCached)
                tracker.addMessage(message!!)
            }
            block()
        } finally {
            message?. also {
                tracker.removeMessage(it)
            }
        }


    }

    companion object {
        /**
         * TrackerFactory is invoked once, on the first read of tracker; after that every view
         * model gets the same MessageState.
         */
        val trackerLazy = lazy(TrackerFactory)
        val tracker: MessageState
            get() = trackerLazy.value

        fun startJob(viewModel: BaseViewModel , block: (suspend CoroutineScope.() -> Unit)): Job {
            // The job belongs to viewModelScope, so it is cancelled when the view model is
            // cleared.
            return viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
        }
    }

    fun launchRequest(block: (RequestBuilder<Any?>) -> Unit,
                      action: (suspend CoroutineScope.() -> Any?))
            = startJob(this) { suspendRequest(block, this@BaseViewModel, action) }

    /**
     * The cast lets a typed success callback stand in where an Any? callback is expected; the
     * block's result reaches it unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> launchBlock(onSuccess: ((T) -> Unit)? = null,
                    onError: ((Throwable) -> Unit)? = null,
                    block: (suspend CoroutineScope.() -> T))
            = launchRequest(RequestBuilderLambda(onSuccess = onSuccess as ((Any?) -> Unit)?,
            onError = onError), block)


    /**
     * Launches [block] and suspends until the request resumes the continuation;
     * the launched job is cancelled when the caller is cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> launchAndAwait(block: (suspend CoroutineScope.() -> T)) = suspendCancellableCoroutine<Any?> {
         val job = launchRequest(
                 ConfigureRequest(null , it),
                 AsyncRequestJob(block))
        it.invokeOnCancellation(JobCancelOnError(job))
    } as T

    /** The shared message tracker, as the screens ask their view model for it. */
    fun getTracker(): MessageState = tracker

    object TrackerFactory : () -> MessageState {
        override fun invoke() = MessageState()
    }
}
