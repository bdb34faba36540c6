/*
 * Resumes the owner's pending permission continuation with the result, then clears it, so a later
 * call with nothing pending does nothing.
 */
package app.qrscan

import kotlin.coroutines.resume

internal class PermissionResumeCallback(
    private val owner: CameraPermissionRequester
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        owner.permissionContinuation?.resume(result)
        owner.permissionContinuation = null
    }
}
