/*
 * Copies each value of a StateFlow into a Compose MutableState. repeatOnLifecycle runs the
 * collection only while the lifecycle is at least lifecycleState, restarts it when the lifecycle
 * comes back, and suspends until the lifecycle is destroyed.
 */
package app.qrscan

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

suspend fun FlowLifecycleCollector(
    lifecycle: Lifecycle,
    lifecycleState: Lifecycle.State,
    flow: StateFlow<Any?>,
    scope: MutableState<Any?>
) {
    lifecycle.repeatOnLifecycle(lifecycleState) {
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                scope.value = value
            }
        })
    }
}
