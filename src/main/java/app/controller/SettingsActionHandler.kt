/*
 * Routes each UiAction coming from the settings screen. Cancel calls the back callback. Retry and
 * Confirm reach the controller, going through a confirmation dialog first when the playback state
 * flow holds a value. Close asks to disconnect when a room id is set and rescans otherwise. All
 * other actions are dispatched directly.
 */
package app.controller

import androidx.appcompat.app.AlertDialog
import com.melvozo.hikara_remote_controller.R
import app.remote.UiAction
import app.qrscan.AppSettings
import app.qrscan.Scanner
import app.viewmodel.PlaybackViewModel

/**
 * SettingsActionHandler
 * 의미: 사용자 액션을 처리하는 핸들러입니다. 뒤로 가기, 연결 해제(Disconnect), 스캔 등의 동작을 제어합니다.
 */
class SettingsActionHandler(
    private val onBack: () -> Unit,
    private val context: android.content.Context,
    private val controller: app.controller2.ControllerViewModel,
    private val scanner: Scanner,
) : (UiAction) -> Unit {
    override fun invoke(action: UiAction) {
        when (action) {
            UiAction.Cancel -> onBack()
            UiAction.Retry, UiAction.Confirm -> {
                // A null playback state means nothing needs confirming, so the action is
                // dispatched at once below.
                if (PlaybackViewModel.getStateFlow().value != null) {
                    // Confirm shows the exit message and Retry the skip message. The same action
                    // goes to ActionConfirmListener, so the positive button dispatches exactly
                    // what was requested.
                    val messageRes = if (action == UiAction.Confirm) {
                        R.string.title_exit
                    } else {
                        R.string.title_skip
                    }
                    // The negative button and cancelling both use no-op listeners, so dismissing
                    // the dialog leaves the action undispatched.
                    AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setMessage(context.getString(messageRes))
                        .setPositiveButton(context.getString(R.string.positive), ActionConfirmListener(controller, action))
                        .setNegativeButton(context.getString(R.string.cancel), NoOpDialogClickListener())
                        .setCancelable(true)
                        .setOnCancelListener(NoOpCancelListener())
                        .create()
                        .show()
                } else {
                    controller.dispatch(action)
                }
            }
            UiAction.Close -> {
                // With a non-Activity context, Close does nothing, because both the dialog and the
                // rescan need an Activity.
                val activity = context as? android.app.Activity ?: return
                // While a room id is set, the user is asked first. The positive button is handled
                // by ActivityConfirmClickListener with this activity and the scanner.
                if (AppSettings.roomId != null) {
                    val message = activity.getString(R.string.title_disconnect_now)
                    val positive = activity.getString(R.string.positive)
                    val cancel = activity.getString(R.string.cancel)
                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setMessage(message)
                        .setPositiveButton(positive, ActivityConfirmClickListener(activity, scanner))
                        .setNegativeButton(cancel, NoOpClickListener())
                        .setCancelable(true)
                        .setOnCancelListener(NoOpCancelListener2())
                        .create()
                        .show()
                } else {
                    // With no room id, no dialog appears and the scanner rescans immediately, with
                    // autoStart false and cancelJob true.
                    scanner.rescan(activity, autoStart = false, cancelJob = true)
                }
            }
            else -> controller.dispatch(action)
        }
    }
}
