/*
 * Shows a camera-permission alert that cannot be dismissed with back or an outside tap, and
 * suspends the calling coroutine until the user answers. It resumes with true for the positive
 * button and false for the negative button or a cancel. Its signature matches the
 * askCameraPermission parameter of CameraPermissionRequester.requestCameraPermission.
 */
package app.qrscan

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melvozo.hikara_remote_controller.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CameraPermissionAdapter(private val scanner: Scanner){

    /**
     * Hiện dialog xin quyền camera. OK → true; Not allow / cancel → false.
     */
    suspend fun askCameraPermission(context: Context): Boolean {
        // The coroutine stays suspended until one of the dialog listeners resumes it, so exactly
        // one answer ends the wait.
        return suspendCancellableCoroutine { continuation ->

                // ⚠️ Capture -> string TRƯỚC khi build alert
                val title = context.getString(R.string.permission_camera_title)
                val message = context.getString(R.string.permission_camera_message)
                val okButton = context.getString(R.string.ok)
                val cancelButton = context.getString(R.string.not_allow)
               val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                   .apply {  setTitle(title)
                    setMessage(message)
                    setPositiveButton(okButton) { _, _ -> continuation.resume(true) }
                    if (cancelButton != null)
                        setNegativeButton(cancelButton) { _, _ ->
                            continuation.resume(false)
                        }


                       // Back and outside taps do not dismiss the dialog, so the answer normally
                       // comes from a button; the cancel listener still maps any other cancel to
                       // false.
                       setCancelable(false)
                       setOnCancelListener(DialogInterface.OnCancelListener {

                           continuation.resume(false)
                       })
                   }
                val dialog =  builder.create()
                dialog.show()

        }

    }
}
