/*
 * Runs the camera permission flow as a suspend function. If the permission is already granted, it
 * succeeds at once. Otherwise it may first show the app's own explanation, then launches the
 * system request and picks granted, denied or unavailable from the result and the rationale flag.
 * The launcher must be assigned before any request is made. Whoever registered the launcher must
 * resume permissionContinuation with the result, since launchPermissionDialog only stores it and
 * waits.
 */
package app.qrscan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

class CameraPermissionRequester(private val context: Context) {

    private val permission = Manifest.permission.CAMERA

    /**
     * Must be set before requestCameraPermission reaches the system dialog, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcher: ManagedActivityResultLauncher<String, Boolean>

    /**
     * Holds the suspended launchPermissionDialog call; resuming it with the system dialog's
     * boolean result lets the flow continue.
     */
    var permissionContinuation: Continuation<Boolean>? = null

    /**
     * Bắt đầu flow: permission đã cấp → GO luôn. Chưa cấp → request.
     */
    suspend fun requestCameraPermission(
        askCameraPermission: suspend (Context) -> Boolean,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onUnavailable: () -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }

        // With no rationale to show (a first request or a permanent refusal), go straight to the
        // system dialog. After a refusal, a still-false rationale means the system will not ask
        // again, so the result is unavailable rather than denied.
        if (!shouldShowRationale()) {
            if (launchPermissionDialog()) onGranted()
            else if (!shouldShowRationale()) onUnavailable()
            else onDenied()
            return
        }

        when {
            // When a rationale is due, the app dialog runs first, and refusing it reports denied
            // without ever opening the system dialog.
            !askCameraPermission(context) ->
                onDenied()

            launchPermissionDialog() ->
                onGranted()


            !shouldShowRationale() ->
                onUnavailable()

            else ->
                onDenied()
        }
    }

    /** True nếu context là Activity và nên hiển thị rationale cho quyền camera. */
    fun shouldShowRationale(): Boolean =
        context is Activity && ActivityCompat.shouldShowRequestPermissionRationale(context, permission)

    /** Flow launch system dialog + đợi result. Không biết Activity/Context. */
    suspend fun launchPermissionDialog(): Boolean {
        // The request is sent before suspending, and the result arrives later through the
        // launcher's callback.
        launcher.launch(permission)

        return suspendCancellableCoroutine {
            permissionContinuation = it
        }
    }
}
