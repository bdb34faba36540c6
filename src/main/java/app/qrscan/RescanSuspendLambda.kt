/*
 * Stores the arguments for Scanner.rescanImpl and forwards them when it is invoked as a suspend
 * function.
 */
package app.qrscan

import android.content.Context

class RescanSuspendLambda(
    private val owner: Scanner,
    private val ctx: Context,
    private val restartOnCancel: Boolean,
    private val restartOnSuccess: Boolean,
    private val mode: String,
) {
    suspend operator fun invoke() {
        owner.rescanImpl(ctx, restartOnCancel, restartOnSuccess, mode)
    }
}
