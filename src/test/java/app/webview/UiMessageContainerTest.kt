/*
 * Drives MessageContainer with its own MessageState rather than through a view model. emit pushes
 * a ValueHolder into messageChannel and waits, so the toast it causes can be read at once. Each
 * ValueHolder kind is checked against the toast layout and text it should give; IntValue instead
 * goes to a platform toast, read through ShadowToast. The overlay part edits pendingMessages
 * directly and calls updateCurrentMessage after each edit.
 */
package app.webview

import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.toast.ToastControllerApi30
import app.withComponentActivity
import app.viewmodel.ValueHolder
import com.melvozo.hikara_remote_controller.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UiMessageContainerTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)
    private val state = MessageState()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun emit(value: ValueHolder) {
        // tryEmit never suspends; a false result means the value was not taken, and check turns
        // that into a failure instead of a missed message.
        rule.runOnIdle { check(state.messageChannel.tryEmit(value)) }
        rule.waitForIdle()
    }

    @Test
    fun messagesBecomeToastsAndTheBusyOverlayFollowsThePendingRequests() {
        rule.setContent { MessageContainer(state) { Text("page") } }

        // An error id becomes the error toast with its text; a server's error text too.
        emit(ValueHolder.MessageValue(R.string.error_network_failed))
        var toast = ToastControllerApi30.stateHolder.value!!
        assertEquals(R.layout.toast_error, toast.layoutId)
        assertEquals(context.getString(R.string.error_network_failed), toast.text.toString())
        emit(ValueHolder.ErrorValue("Room is full"))
        // Compared without toString, so this passes only when the text is a String equal to the
        // server's message.
        assertEquals("Room is full", ToastControllerApi30.stateHolder.value!!.text)
        // Info with a literal text is the success toast; a plain message id is a system toast.
        emit(ValueHolder.DataValue("Saved"))
        toast = ToastControllerApi30.stateHolder.value!!
        assertEquals(R.layout.toast_correct to "Saved", toast.layoutId to toast.text)
        emit(ValueHolder.IntValue(R.string.logout_success))
        // Read from ShadowToast, not stateHolder, because this kind is expected to use a system
        // toast.
        assertEquals(context.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast())

        // The overlay shows the running request's text (hold_on when it has none) and goes after.
        rule.runOnIdle { state.pendingMessages.add(ValueHolder.FlaggedValue(null, true)); state.updateCurrentMessage() }
        rule.onNodeWithText(context.getString(R.string.hold_on)).assertExists()
        // With nothing pending, the overlay must go while the page's content stays.
        rule.runOnIdle { state.pendingMessages.clear(); state.updateCurrentMessage() }
        rule.onNodeWithText(context.getString(R.string.hold_on)).assertDoesNotExist()
        rule.onNodeWithText("page").assertExists()
    }
}
