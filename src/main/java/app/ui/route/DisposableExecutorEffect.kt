/*
 * Factory for a DisposableEffect that needs no setup of its own. It returns a result that shuts
 * down the stored executor when the effect leaves composition, and it does not use the scope.
 */
package app.ui.route

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import java.util.concurrent.ExecutorService

class DisposableExecutorEffect(private val executor: ExecutorService) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ExecutorShutdownEffect(executor = executor)
    }
}
