/*
 * Shows messages around a piece of Compose content. One-off messages from a shared flow become
 * toasts, and a current flagged message is shown as a progress indicator after the content. The
 * toast style follows the message subtype: DataValue gives the correct layout, MessageValue the
 * error layout and IntValue a plain toast. MessageContainer and the tracker overload read both
 * inputs from a MessageState.
 */
package app.webview

import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.toast.LegacyToastController
import app.toast.ToastController
import app.toast.ToastControllerApi30
import app.toast.showCorrectToast
import app.toast.showErrorToast
import app.toast.showToast
import app.ui.multiselect.ProgressIndicator
import app.viewmodel.ValueHolder
import com.melvozo.hikara_remote_controller.R
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect

@Composable
fun UiMessageContainer(
    messages: SharedFlow<ValueHolder>,
    currentMessage: ValueHolder.FlaggedValue? = null,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle

    // Keyed on the flow, so collection restarts only when a different flow is passed;
    // flowWithLifecycle stops collecting below STARTED and starts again when the lifecycle returns
    // to STARTED.
    LaunchedEffect(messages) {
        messages.flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED).collect {
            // Values that are neither Int nor String match no branch and show nothing.
            when (val messageValue = it.value) {
                is Int -> {
                    when (it) {
                        is ValueHolder.DataValue -> context.showCorrectToast(messageValue)
                        is ValueHolder.MessageValue -> context.showErrorToast(messageValue)
                        is ValueHolder.IntValue -> context.showToast(messageValue)
                    }
                }

                is String -> {
                    when (it) {
                        is ValueHolder.DataValue -> {
                            // A new controller is built for each message: below API 30 the legacy
                            // one, otherwise ToastControllerApi30.
                            val toast: ToastController = if (Build.VERSION.SDK_INT < 30) {
                                LegacyToastController(context)
                            } else {
                                ToastControllerApi30(context)
                            }
                            toast.set(R.layout.toast_correct)
                            // A view is inflated from the same layout only when the controller
                            // still reports none after set.
                            if (!toast.hasView())
                                toast.setView(View.inflate(context, R.layout.toast_correct, null))

                            toast.setGravity(Gravity.CENTER)
                            toast.setText(messageValue)
                            toast.setShortDuration()
                            toast.show()
                        }

                        is ValueHolder.MessageValue -> {
                            // Same steps as the DataValue branch, but with the error layout.
                            val toast: ToastController = if (Build.VERSION.SDK_INT < 30) {
                                LegacyToastController(context)
                            } else {
                                ToastControllerApi30(context)
                            }
                            toast.set(R.layout.toast_error)
                            if (!toast.hasView())
                                toast.setView(View.inflate(context, R.layout.toast_error, null))

                            toast.setGravity(Gravity.CENTER)
                            toast.setText(messageValue)
                            toast.setShortDuration()
                            toast.show()
                        }

                        is ValueHolder.IntValue -> {
                            context.showToast(messageValue)
                        }
                    }
                }
            }
        }
    }

    // Content is emitted first, so any indicator comes after it.
    content()

    // With no current message nothing more is shown; values that are neither Int nor String fall
    // back to the hold_on string.
    currentMessage?.let { flagged ->
        val message = when (val value = flagged.value) {
            is Int -> stringResource(value)
            is String -> value
            else -> stringResource(R.string.hold_on)
        }
        ProgressIndicator(message, flagged.flag)
    }
}

@Composable
fun MessageContainer(
    state: MessageState,
    content: @Composable () -> Unit
) {
    // currentMessage.value is read during composition, so a change to the state's current message
    // recomposes this container.
    UiMessageContainer(
        messages = state.messageChannel,
        currentMessage = state.currentMessage.value,
        content = content
    )
}

/** Shows the messages of a view model's tracker around the content. */
@Composable
fun UiMessageContainer(
    tracker: MessageState,
    content: @Composable () -> Unit
) = MessageContainer(tracker, content)
