package app.coroutines

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Subscribes and suspends until the first item, which it returns, or the error, which it throws;
 * cancelling the caller disposes the subscription.
 */
suspend fun <T : Any> Observable<T>.suspendAwait(): T = suspendCancellableCoroutine { continuation ->
    val disposable = firstOrError().subscribe(
        { continuation.resume(it) },
        { continuation.resumeWithException(it) }
    )
    // Cancelling disposes the subscription. An Observable that completes without items throws
    // NoSuchElementException, from firstOrError.
    continuation.invokeOnCancellation { disposable.dispose() }
}
