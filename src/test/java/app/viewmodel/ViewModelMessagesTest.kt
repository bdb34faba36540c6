/*
 * Checks that a ModifyViewModel's outcomes reach a MessageContainer that observes
 * BaseViewModel.tracker. A ModifyCallback result or error becomes a toast, read back from
 * ToastControllerApi30.stateHolder. A block run through launchBlock keeps the hold_on overlay up
 * while it runs.
 */
package app.viewmodel

import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.toast.ToastControllerApi30
import app.webview.MessageContainer
import app.withComponentActivity
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.Result
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelMessagesTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aViewModelsMessagesAndRunningRequestShowInTheContainer() {
        // Made outside setContent; the container is given the shared tracker, not vm.
        val vm = ModifyViewModel()
        rule.setContent { MessageContainer(BaseViewModel.tracker) { Text("page") } }

        // A modify that succeeds is the success toast; one that fails on the network maps 7001.
        rule.runOnIdle { ModifyCallback(vm).onNext(Result()) }
        // Lets the message reach the container before stateHolder is read; an earlier read could
        // still show the previous toast.
        rule.waitForIdle()
        var toast = ToastControllerApi30.stateHolder.value!!
        assertEquals(R.layout.toast_correct to context.getString(R.string.modify_complete), toast.layoutId to toast.text.toString())
        // An IOException is expected to give the error layout with error_network_failed.
        rule.runOnIdle { ModifyCallback(vm).onError(IOException("offline")) }
        rule.waitForIdle()
        toast = ToastControllerApi30.stateHolder.value!!
        assertEquals(R.layout.toast_error to context.getString(R.string.error_network_failed), toast.layoutId to toast.text.toString())

        // The busy overlay shows while a request launched by the view model runs, and goes after.
        val gate = CompletableDeferred<Unit>()
        // The block stays suspended on gate, so the request counts as running until the gate is
        // completed.
        rule.runOnIdle { vm.launchBlock<Unit> { gate.await() } }
        rule.onNodeWithText(context.getString(R.string.hold_on)).assertExists()
        rule.runOnIdle { gate.complete(Unit) }
        // The assertion waits for idle, so the finished block has gone through before the overlay
        // is checked.
        rule.onNodeWithText(context.getString(R.string.hold_on)).assertDoesNotExist()
        rule.onNodeWithText("page").assertExists()
    }
}
