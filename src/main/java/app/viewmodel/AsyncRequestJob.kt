/*
 * Adapts a suspend block that takes a CoroutineScope receiver into a function taking the scope as
 * argument.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class AsyncRequestJob(private val block: suspend CoroutineScope.() -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return scope.block()
    }
}
