/*
 * When the effect is disposed, shuts down the executor, so it accepts no new tasks.
 */
package app.ui.route

import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.ExecutorService

class ExecutorShutdownEffect(
    private val executor: ExecutorService
) : DisposableEffectResult {

    override fun dispose() {
        executor.shutdown()
    }
}
