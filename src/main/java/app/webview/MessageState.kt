/*
 * Keeps a queue of pending flagged messages and derives one current message from it, plus a shared
 * flow for one-off messages. Adding or removing a message re-derives the current one at once: it
 * shows the first pending value and is flagged if any pending message is flagged.
 */
package app.webview

import androidx.compose.runtime.mutableStateOf
import app.viewmodel.ValueHolder
import kotlinx.coroutines.flow.MutableSharedFlow

class MessageState {
    val messageChannel: MutableSharedFlow<ValueHolder> by lazy {
        // No replay, so late collectors miss earlier emissions, and up to 16 emissions are
        // buffered before emitters suspend.
        MutableSharedFlow(
            0, 16
        )
    }
    val currentMessage = mutableStateOf<ValueHolder.FlaggedValue?>(null)
    val pendingMessages by lazy { mutableListOf<ValueHolder.FlaggedValue>() }

    fun addMessage(message: ValueHolder.FlaggedValue) {
        pendingMessages.add(message)
        updateCurrentMessage()
    }

    fun removeMessage(message: ValueHolder.FlaggedValue) {
        pendingMessages.remove(message)
        updateCurrentMessage()
    }

    // Shows the first pending message; leaves the state untouched when nothing changed.
    fun updateCurrentMessage() {
        val message = pendingMessages.firstOrNull()?.value
        val flag = pendingMessages.any { it.flag }

        currentMessage.value = when {
            pendingMessages.isNotEmpty() -> {
                val current = currentMessage.value
                // Returning here skips the assignment, so an unchanged message does not write a
                // new object into the state.
                if (current != null && current.value == message && current.flag == flag) {
                    return
                }
                ValueHolder.FlaggedValue(message, flag)
            }

            else -> null
        }
    }

}
