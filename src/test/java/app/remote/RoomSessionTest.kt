/*
 * Runs the room remote-control path against a RoomServer that accepts only room 1001. Setup stores
 * the server's url as room_url, saves visitor u1 and clears the stored room. Teardown cancels the
 * collectors, clears the ViewModelStore, resets tvMode and stops the server. Tests build
 * MainViewModel through the app's factory, join through updateRoomId and then inspect the frames
 * the server received by type. They also read the global current PlaybackViewModel as a
 * PlayerActionHandler for connection, order, index and device state, so several tests depend on
 * that shared object being replaced on each join.
 */
package app.remote

import app.await
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.connection.ConnectionState
import app.core.ProfileStore
import app.network.service.SongServiceDelegate
import app.qrscan.AppSettings
import app.storage.PreferenceHelper
import app.viewmodel.App
import app.viewmodel.BaseViewModel
import app.viewmodel.DisconnectionFlow
import app.viewmodel.PlaybackViewModel
import app.viewmodel.PlayerActionHandler
import app.viewmodel.ValueHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.beans.RoomInfo
import com.melvozo.hikararemotecontroller.beans.TvMode
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.RoomServer
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RoomSessionTest {
    private val server = RoomServer(setOf("1001"))
    private val store = ViewModelStore()
    /**
     * Main.immediate runs launched collectors at once when already on the main thread, so they are
     * subscribed before the actions they watch.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun pointTheAppAtTheStandIn() {
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "room_url", server.start())
        val visitor = Gson().fromJson("""{"userId":"u1","nickName":"Ann"}""", VisitorResult::class.java)
        ProfileStore.saveProfile(Profile(null as Avatar?, visitor))
        AppSettings.roomId = null
    }

    @After
    fun tearDown() {
        scope.cancel()
        // Clearing the store clears its view models, so the next test's provider creates a new
        // MainViewModel rather than reusing this one.
        store.clear()
        AppSettings.tvMode = TvMode.Normal
        server.shutdown()
    }

    /** The view model as the app's factory makes it. */
    private fun mainViewModel(): MainViewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = MainViewModel(SongServiceDelegate(), app.core.AppComponent.get(androidx.test.core.app.ApplicationProvider.getApplicationContext()).repository.get()) as T
    })[MainViewModel::class.java]

    /**
     * A getter rather than a stored value, because PlaybackViewModel.current() is read again on
     * each use.
     */
    private val holder get() = PlaybackViewModel.current() as PlayerActionHandler

    private fun frame(type: String) = server.nextFrame(type)

    private fun join(vm: MainViewModel, room: String = "1001") {
        vm.updateRoomId(room)
        // takeIf turns every state other than 2 into null, so await keeps waiting until that state
        // is reached.
        await { holder.connectionState.value.takeIf { it == 2 } }
    }

    @Test
    fun joiningARoomConnectsAndABadRoomGetsTheServersError() {
        val vm = mainViewModel()
        join(vm)
        val hello = frame("PU101")
        // The first PU101 frame carries the room, both ids and the app's version and platform; msg
        // holds the string "null".
        assertEquals(listOf("1001", AppSettings.deviceId, "u1", "28", "2", "null"),
            listOf("roomId", "deviceId", "userId", "appVersion", "platform", "msg").map { hello[it].asString })
        assertEquals(RoomInfo("1001"), vm.roomInfo.value)
        assertEquals(101, ConnectionState.device?.device)

        val reasons = LinkedBlockingQueue<String>()
        // A dynamic proxy implements ControllerListener without writing each method; it queues the
        // reason only for onStateChanged with 0 as its first argument, and returns null for every
        // call.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ControllerListener::class.java)) { _, m, args ->
            if (m.name == "onStateChanged" && args[0] == 0) reasons += args[1] as String
            null
        } as ControllerListener
        val session = RemoteSession(AppSettings.deviceId2)
        // Building the controller starts its attempt on room 9999, which the server does not know,
        // so the server answers with the room-not-found error.
        val bad = RemoteController("9999", session.appId, "u1", session.httpClient, session.request, listener)
        assertEquals("server error:room not found", reasons.poll(10, TimeUnit.SECONDS))
        assertEquals(0, bad.state)
        RemoteController.postToHandler(bad, 2002, null, 6)
    }

    @Test
    fun playSkipVolumeAndKeyReachTheStandInAndItsAnswerComesBack() {
        // Two orders, with Id 1 and 2 and Status 0, are queued on the server before joining, so
        // after the join the first message state reports id2 "1".
        for (id in listOf("1", "2")) server.queue += JsonParser.parseString(
            """{"Id":"$id","SongInfo":{"SongId":"12$id","SongName":"Song $id"},"Status":0}""").asJsonObject
        val messages = mutableListOf<ValueHolder>()
        scope.launch { BaseViewModel.tracker.messageChannel.collect { messages += it } }
        val vm = mainViewModel()
        join(vm)
        assertEquals("1", await { holder.messageState.value }.id2)

        vm.dispatch(UiAction.Expand) // play needs a current order
        await { messages.lastOrNull()?.takeIf { it.value == R.string.message_function_unavailable } }

        vm.dispatch(UiAction.Reset) // start the queue
        // Starting the queue sends PU124 with msg "null". Order 1 then becomes current with status
        // 1 and index 1.
        assertEquals("null", frame("PU124")["msg"].asString)
        await { holder.orderState.value?.takeIf { it.id2 == "1" && it.status == 1 } }
        assertEquals(1, holder.indexState.value)

        vm.dispatch(UiAction.Dismiss) // pause
        // Pausing sends the order id as a JSON string, quoted inside msg, and the index moves to
        // 2.
        assertEquals("\"1\"", frame("PU111")["msg"].asString)
        await { holder.indexState.value.takeIf { it == 2 } }

        vm.dispatch(UiAction.SetTime(3, 1, 0)) // music volume up
        vm.dispatch(UiAction.SetTime(6, 2, 0)) // key down
        // The two PU109 frames are read in the order they were sent. The first SetTime argument
        // comes back as AdjustItem and the second as AdjustValue: (3,1) sets AccompanimentVolume 3
        // and (6,2) sets ToneValue 5.
        val volume = JsonParser.parseString(frame("PU109")["msg"].asString).asJsonObject
        assertEquals(listOf(3, 3, 1), listOf("AccompanimentVolume", "AdjustItem", "AdjustValue").map { volume[it].asInt })
        val key = JsonParser.parseString(frame("PU109")["msg"].asString).asJsonObject
        assertEquals(listOf(5, 6, 2), listOf("ToneValue", "AdjustItem", "AdjustValue").map { key[it].asInt })
        await { server.effect["ToneValue"].asInt.takeIf { it == 5 } }
        // The device state is turned into a JSON tree, so both values can be read under the
        // server's field names.
        await { holder.deviceState.value?.let { Gson().toJsonTree(it).asJsonObject }
            ?.takeIf { it["AccompanimentVolume"].asInt == 3 && it["ToneValue"].asInt == 5 } }

        vm.dispatch(UiAction.Retry) // skip
        // Skipping sends the current order id "1". Order 2 becomes current, and one order is left
        // in the server's queue.
        assertEquals("1", frame("PU107")["msg"].asString)
        await { holder.orderState.value?.takeIf { it.id2 == "2" && it.status == 1 } }
        assertEquals(1, server.queue.size)
    }

    @Test
    fun aDroppedConnectionIsReportedAndReconnectJoinsAgain() {
        val vm = mainViewModel()
        join(vm)
        // Clearing the received frames means the PU101 checked below can only come from the
        // rejoin, not from the first join.
        server.received.clear()
        server.dropConnections()
        await(idleMain = false) { holder.connectionState.value.takeIf { it == 0 } }
        // Rejoining uses the stored room and profile id, so it only works while the drop leaves
        // AppSettings.roomId set.
        App.getInstance().emitEvent(AppSettings.roomId!!, AppSettings.profileId)
        assertEquals("1001", frame("PU101")["roomId"].asString)
        await { holder.connectionState.value.takeIf { it == 2 } }
    }

    @Test
    fun theWatcherConnectsOnTheFirstDropReportsTheNextAndOpensTheSongTableInQrMode() = runBlocking {
        // The room is stored before the view model is made, so the watcher has a room to join.
        AppSettings.roomId = "1001"
        val vm = mainViewModel()
        AppSettings.tvMode = TvMode.QrCode
        val routes = mutableListOf<String>()
        scope.launch { vm.controllerEventFlow.collect { routes += it } }
        // Fed states 2,0,2,0,0, the flow's emissions after the first are false, false, false and
        // true: the first drop leads to a join, while the next one is reported.
        assertEquals(listOf(false, false, false, true), DisconnectionFlow(flowOf(2, 0, 2, 0, 0), vm).toList().drop(1))
        // Idling the main looper lets the collector launched above receive the route before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("song_table"), routes)
        assertEquals("1001", frame("PU101")["roomId"].asString)
    }

    @Test
    fun disconnectClosesTheSocketAndClearsTheRoom() {
        val vm = mainViewModel()
        join(vm)
        ConnectionState.disconnect()
        // The view model and connection state are checked only after the server has seen every
        // socket close.
        await { server.sockets.takeIf { it.isEmpty() } }
        assertNull(vm.roomInfo.value)
        assertNull(holder.player.controller)
        assertEquals(0, holder.connectionState.value)
        assertNull(ConnectionState.device)
    }

    @Test
    fun aRoomWithoutKaraokeHardwareIsLeft() {
        // A DeviceType of 0 in the server's effect state makes joining fail with exactly one
        // error, after which the room is cleared.
        server.effect.addProperty("DeviceType", 0)
        val vm = mainViewModel()
        var errors = 0
        scope.launch { vm.errorFlow.collect { errors++ } }
        vm.updateRoomId("1001")
        await { errors.takeIf { it == 1 } }
        assertNull(AppSettings.roomId)
        assertNull(vm.roomInfo.value)
    }
}
