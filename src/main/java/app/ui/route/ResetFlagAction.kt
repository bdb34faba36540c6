/*
 * Callable that atomically switches the shared flag from true to false; a flag that is already
 * false stays unchanged.
 */
package app.ui.route

import java.util.concurrent.atomic.AtomicBoolean

// 重置标志
class ResetFlagAction(private val flag: AtomicBoolean) : () -> Unit {
    override fun invoke() {
        flag.compareAndSet(true, false)
    }
}
