/*
 * Packages a Navigator.launchAfterLogout call as a no-argument function, with the same body as
 * DeferredScanAction. It reads owner.launch only when invoked.
 */
package app.qrscan

import android.content.Context

class ScanStartAction(
    private val owner: Scanner,
    private val ctx: Context,
    private val restartOnCancel: Boolean,
    private val restartOnSuccess: Boolean,
    private val mode: String?,
) : () -> Unit {
    override fun invoke() {
        Navigator.launchAfterLogout(ctx, restartOnCancel, restartOnSuccess, mode, owner.launch)
    }
}
