package app.controller2

import app.await
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.onAllNodesWithText
import com.melvozo.hikararemotecontroller.AppStarter
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import app.connection.ConnectionState
import app.qrscan.localOptionalValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.core.ProfileStore
import app.equalizer.ui.MicrophoneSettingsPopup
import app.network.service.SongServiceDelegate
import app.qrscan.AppSettings
import app.remote.UiAction
import app.remote.ui.DirectionPad
import app.storage.PreferenceHelper
import app.viewmodel.BaseViewModel
import app.viewmodel.PlaybackViewModel
import app.withComponentActivity
import backend.Backend
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.beans.TvMode
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.RoomServer
import java.util.concurrent.TimeUnit

/** The controller tab's tiles (the actions ControllerScreens hands each one), its direction pad and the microphone panel, on the room stand-in. */
@RunWith(RobolectricTestRunner::class)
class ControllerJobsTest {
    /**
     * Not a rule by itself: chain wraps it, so the host activity is registered before the compose
     * rule starts it.
     */
    private val rule = createComposeRule()
    private val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    @get:Rule val chain = withComponentActivity(rule)
    /**
     * Built with the single id 1001, the room that setup then joins.
     */
    private val server = RoomServer(setOf("1001"))
    /**
     * Holds every view model that model() creates, so repeated calls within one test return the
     * same instance.
     */
    private val store = ViewModelStore()
    /**
     * Main.immediate puts collectors on the main looper, which await() idles by default. Launched
     * collections therefore make progress while a test waits.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun joinTheStandInsRoom() {
        AppStarter.standInsUp(server)
        // User u1 (Ann) exists both on the backend and as the saved profile, so favourite changes
        // can be checked in Backend.shared.users.
        Backend.shared.users += Backend.User("u1", 0, "x", "Ann", "")
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"u1","nickName":"Ann"}""", VisitorResult::class.java)))
        // Two queued entries with ids 1 and 2, song ids 121 and 122, both at status 0. The tests
        // expect song 1 to start first and song 2 to be next once it ends.
        for (id in listOf("1", "2")) server.queue += JsonParser.parseString(
            """{"Id":"$id","SongInfo":{"SongId":"12$id","SongName":"Song $id"},"Status":0}""").asJsonObject
        AppSettings.roomId = null
        model<MainViewModel>().updateRoomId("1001")
        // Setup blocks until the playback connection state is 2. The tests later expect the same
        // value as connectedStatus.
        await { PlaybackViewModel.current().connectionState.value.takeIf { it == 2 } }
    }

    @After
    fun tearDown() {
        // Undoes what setup and the tests changed, so that no open screen, collector, view model,
        // TV mode or server carries over into the next test.
        AppStarter.closeMain()
        scope.cancel()
        store.clear()
        AppSettings.tvMode = TvMode.Normal
        server.shutdown()
    }

    /**
     * MainViewModel is built with a song service delegate and the app component's repository.
     * Every other class goes through its no-argument constructor by reflection, which throws for a
     * view model that has none.
     */
    private inline fun <reified T : ViewModel> model(): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            (if (modelClass == MainViewModel::class.java) MainViewModel(SongServiceDelegate(), app.core.AppComponent.get(androidx.test.core.app.ApplicationProvider.getApplicationContext()).repository.get()) else modelClass.newInstance()) as T
    })[T::class.java]

    private fun frame(type: String) = server.nextFrame(type)

    /**
     * The PU109 msg is itself JSON text, so it is parsed a second time and the named keys are read
     * as ints in the order given. For example, effect("MicPreset", "AdjustItem", "AdjustValue")
     * gives [2, 8, 0] after the KTV preset.
     */
    private fun effect(vararg keys: String): List<Int> =
        JsonParser.parseString(frame("PU109")["msg"].asString).asJsonObject.let { e -> keys.map { e[it].asInt } }

    @Test
    fun tilesSendTheirFramesAndTheScreenStateFollowsTheRoom() {
        val messages = mutableListOf<Int?>()
        // Keeps only Int values (resource ids); anything else is stored as null, so the test can
        // look for message_function_unavailable.
        scope.launch { BaseViewModel.tracker.messageChannel.collect { messages += it.value as? Int } }
        val vm = model<ControllerViewModel>()
        // Keeps a collector on combinedFlow for the whole test; state() then just reads its latest
        // value.
        scope.launch { vm.combinedFlow.collect {} }
        val state = { vm.combinedFlow.value }
        // Waits until the next song is known, then checks that the connection status has reached
        // 2.
        assertEquals(2, await { state().takeIf { it.nextSongInfo != null } }.connectedStatus)

        // Without a song playing, "sing again" shows the message the remote's error maps to.
        EmitEventCollapse(vm::dispatch)()
        await { messages.lastOrNull()?.takeIf { it == R.string.message_function_unavailable } }

        // Start, then pause: the tile picks its action from the state it shows.
        EmitEventSongState(vm::dispatch, state())()
        // Start sends PU124 with msg set to the JSON literal null. The state then shows song 1
        // with status 1.
        assertEquals("null", frame("PU124")["msg"].asString)
        await { state().takeIf { it.currentSongInfo?.id2 == "1" && it.songStatus == 1 } }
        // state() is read again here, so the tile sees status 1 and pauses. Reusing the earlier
        // snapshot would hand it the not-yet-playing state.
        EmitEventSongState(vm::dispatch, state())()
        // Pause sends PU111 with the playing song's id as a JSON string ("1"), and the status then
        // becomes 2.
        assertEquals("\"1\"", frame("PU111")["msg"].asString)
        await { state().takeIf { it.songStatus == 2 } }

        // Music volume up, microphone volume up (both microphones), key up.
        EmitEventSetTime31(vm::dispatch)()
        // Music volume up is AdjustItem 3 with AdjustValue 1, and the frame reports
        // AccompanimentVolume 3.
        assertEquals(listOf(3, 3, 1), effect("AccompanimentVolume", "AdjustItem", "AdjustValue"))
        // One press produces two PU109 frames, read in turn: first AdjustItem 2 with Mic1Volume 6,
        // then AdjustItem 1 with MicVolume 6.
        EmitEventPairA(vm::dispatch)()
        assertEquals(listOf(6, 2), effect("Mic1Volume", "AdjustItem"))
        assertEquals(listOf(6, 1), effect("MicVolume", "AdjustItem"))
        // Key up is AdjustItem 6, and the frame carries ToneValue 7.
        FirstActionLambda(vm::dispatch)()
        assertEquals(listOf(7, 6), effect("ToneValue", "AdjustItem"))

        // Guide and display modes cycle and come back into the screen state.
        EmitEventRefresh(vm::dispatch)()
        // The guide uses AdjustItem 7. Only the state leaving 0 is checked, not the value it
        // reaches.
        assertEquals(7, effect("AdjustItem")[0])
        await { state().takeIf { it.guideValue != 0 } }
        EmitEventBack(vm::dispatch)()
        // The display mode uses AdjustItem 10, and both the frame and the state show mode 1.
        assertEquals(listOf(1, 10), effect("DisplayMode", "AdjustItem"))
        await { state().takeIf { it.displayMode == 1 } }

        // TV back key, sing again, exit the song.
        EmitEventHeight4(vm::dispatch)()
        // The PU121 msg is a JSON string holding JSON text, so it is parsed twice before keyCode
        // is read. 4 is Android's KEYCODE_BACK.
        assertEquals(4, JsonParser.parseString(JsonParser.parseString(frame("PU121")["msg"].asString).asString).asJsonObject["keyCode"].asInt)
        EmitEventCollapse(vm::dispatch)()
        // With song 1 now playing, sing again sends PU112 with its id "1", instead of the error
        // seen at the start.
        assertEquals("\"1\"", frame("PU112")["msg"].asString)
        EmitEventConfirm(vm::dispatch)()
        // The exit's PU121 frame is taken but not checked. The state must then drop the current
        // song and show song 2 as next.
        frame("PU121")
        await { state().takeIf { it.currentSongInfo == null && it.nextSongInfo?.id2 == "2" } }
    }

    @Test
    fun favouriteTileTogglesThePlayingSongOnTheBackend() {
        val vm = model<ControllerViewModel>()
        scope.launch { vm.combinedFlow.collect {} }
        // After Reset, the test waits for a current song, because the favourite tile acts on the
        // playing song.
        vm.dispatch(UiAction.Reset)
        await { vm.combinedFlow.value.currentSongInfo }
        EmitEventSubmit(vm::dispatch)()
        await { vm.combinedFlow.value.takeIf { it.isFavorite } }
        // 121 is song 1's SongId from the setup queue. The second press removes it, leaving the
        // backend set empty.
        assertEquals(setOf("121"), Backend.shared.users.first { it.userId == "u1" }.favourites)
        EmitEventSubmit(vm::dispatch)()
        await { vm.combinedFlow.value.takeIf { !it.isFavorite } }
        assertEquals(emptySet<String>(), Backend.shared.users.first { it.userId == "u1" }.favourites)
    }

    @Test
    fun directionPadSendsTheTvKeys() {
        val vm = model<ControllerViewModel>()
        rule.setContent { DirectionPad(Modifier, onAction = vm::dispatch) }
        // The OK node and a tap 10 px below the top, horizontally centred, each send one PU121
        // frame. Read in order, they carry DPAD_CENTER and then DPAD_UP, both with action 2.
        rule.onNodeWithText("OK").performClick()
        rule.onRoot().performTouchInput { click(Offset(centerX, 10f)) }
        val keys = List(2) { JsonParser.parseString(JsonParser.parseString(frame("PU121")["msg"].asString).asString).asJsonObject }
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_CENTER to 2, KeyEvent.KEYCODE_DPAD_UP to 2), keys.map { it["keyCode"].asInt to it["action"].asInt })
    }

    @Test
    fun microphonePanelSendsTheChosenPresetAndShowsItChosen() {
        // The popup is composed on its own, already open. Choosing KTV sends MicPreset 2 as
        // AdjustItem 8 with value 0, and the device state then reports preset 2.
        rule.setContent { MicrophoneSettingsPopup(true) }
        rule.onNodeWithText("KTV").performClick()
        assertEquals(listOf(2, 8, 0), effect("MicPreset", "AdjustItem", "AdjustValue"))
        await { PlaybackViewModel.current().deviceState.value?.takeIf { it.micPreset == 2 } }
    }


    /** From the app's start, in the room with a song on: each tap on the guide tile toasts the mode it turned to. */
    @Test @Config(qualifiers = "h640dp")
    fun theGuideTileOfTheMainScreenToastsTheNewMode() {
        AppStarter.openRoom(server)
        rule.onNodeWithText(context.getString(R.string.start_karaoke)).assertExists()
        // Tile 7 is play/pause. Its start frame is taken and the Pause label awaited, so the guide
        // presses happen while a song plays.
        tile(7).performClick()
        frame("PU124")
        rule.waitUntil(10_000) { rule.onAllNodesWithText(context.getString(R.string.pause)).fetchSemanticsNodes().isNotEmpty() }
        val shown = List(2) {
            tile(3).performClick()
            assertEquals(7, effect("AdjustItem")[0])
            // Round i (0 or 1) waits for the toast count to reach i + 1, so it returns the toast
            // of that press and not the one before.
            await { ShadowToast.getTextOfLatestToast().takeIf { _ -> ShadowToast.shownToastCount() == it + 1 } }
        }
        // The guide turns from off (0) to light (1), then to 2, whose toast reads "off".
        assertEquals(listOf(R.string.controller_guide_03, R.string.controller_guide_02).map(context::getString), shown)
    }

    /** From the app's start, the remote tab's "Mic settings" tile opens the presets panel, and a preset chosen there reaches the room. */
    @Test @Config(qualifiers = "h640dp")
    fun theMicSettingsTileOpensThePresetsPanel() {
        AppStarter.openRoom(server)
        rule.onNodeWithText(context.getString(R.string.controller_01)).assertExists()
        // Tile 0 is mic settings. The chosen preset produces the same 2, 8, 0 frame as in the
        // popup test.
        tile(0).performClick()
        rule.onNodeWithText(context.getString(R.string.mic_preset_ktv)).performClick()
        assertEquals(listOf(2, 8, 0), effect("MicPreset", "AdjustItem", "AdjustValue"))
    }

    /** From the app's start on a tall phone, each remote tile's label has height and stands right below its own tile, under no other. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun theRemoteTabsTileLabelsStandBelowTheirTiles() {
        AppStarter.openRoom(server)
        // The bounds of every clickable node, taken as the tiles.
        val tiles = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
        val labels = listOf(R.string.controller_01, R.string.controller_03, R.string.controller_04, R.string.controller_05, R.string.controller_06,
            R.string.controller_07, R.string.start_karaoke, R.string.controller_09, R.string.controller_10).map(context::getString) + "Connected Room 1001"
        // Each label must have height, overlap no tile, and share some tile's horizontal centre
        // within 1 px, with its top 0 to 10 px below that tile's bottom.
        for (label in labels) {
            val box = rule.onNodeWithText(label).fetchSemanticsNode().boundsInRoot
            assertTrue("$label at $box", box.height > 0 && tiles.none { it.overlaps(box) } &&
                tiles.any { kotlin.math.abs(it.center.x - box.center.x) < 1 && box.top - it.bottom in 0f..10f })
        }
    }

    /** The controller screen on its real view model, the room given to it as the app's MainViewModel holds it. */
    private fun showTheScreen(): ControllerViewModel {
        val vm = model<ControllerViewModel>()
        val main = model<MainViewModel>()
        rule.setContent {
            // MainViewModel's room info is provided through localOptionalValue, so disconnecting
            // clears what the screen sees as its room.
            CompositionLocalProvider(localOptionalValue provides main.roomInfo.collectAsState().value) {
                // Both flows are read as Compose state, so the screen recomposes when either the
                // room or the view model's state changes.
                ControllerScreen(vm.combinedFlow.collectAsState().value, vm::dispatch)
            }
        }
        return vm
    }

    /** The screen's pressable tiles in layout order: 0 mic settings, 3 guide, 4 display, 7 play/pause, 13 sing again, 15 music up. */
    private fun tile(index: Int) = rule.onAllNodes(hasClickAction())[index]

    @Test @Config(qualifiers = "h640dp")
    fun theScreenSendsEachTilesFrameAndShowsTheStateThatComesBack() {
        val messages = mutableListOf<Int?>()
        scope.launch { BaseViewModel.tracker.messageChannel.collect { messages += it.value as? Int } }
        val vm = showTheScreen()
        await { vm.combinedFlow.value.nextSongInfo }
        rule.onNodeWithText("Connected Room 1001").assertExists()
        // No song plays yet: "sing again" shows the message the remote's error maps to.
        tile(13).performClick()
        await { messages.lastOrNull()?.takeIf { it == R.string.message_function_unavailable } }
        // The play/pause label follows songStatus: Start before any song, Pause at status 1, Play
        // at status 2.
        rule.onNodeWithText("Start").assertExists()
        tile(7).performClick()
        assertEquals("null", frame("PU124")["msg"].asString)
        await { vm.combinedFlow.value.takeIf { it.songStatus == 1 } }
        rule.onNodeWithText("Pause").assertExists()
        tile(7).performClick()
        assertEquals("\"1\"", frame("PU111")["msg"].asString)
        await { vm.combinedFlow.value.takeIf { it.songStatus == 2 } }
        rule.onNodeWithText("Play").assertExists()
        // Tile 15 (music up) and tile 4 (display) send the same PU109 frames that the
        // dispatch-driven test checks.
        tile(15).performClick()
        assertEquals(listOf(3, 3, 1), effect("AccompanimentVolume", "AdjustItem", "AdjustValue"))
        tile(4).performClick()
        assertEquals(listOf(1, 10), effect("DisplayMode", "AdjustItem"))
        await { vm.combinedFlow.value.takeIf { it.displayMode == 1 } }
    }

    @Test @Config(qualifiers = "h640dp")
    fun withoutARoomTheScreenOffersToConnectAndItsTilesSendNothing() {
        showTheScreen()
        // The test waits until the server holds no sockets, so the screen is in its no-room state
        // before the tiles are tried.
        ConnectionState.disconnect()
        await { server.sockets.takeIf { it.isEmpty() } }
        rule.onNodeWithText("Connect manually").assertExists()
        // Each tile must be disabled, and is still clicked, to show that a press sends nothing.
        for (i in listOf(4, 7, 13, 15)) tile(i).assertIsNotEnabled().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Polls for received messages, waiting up to 300 ms each, until none arrives. The assert
        // holds only if none of them was a PU124 or PU109 frame.
        assertEquals(null, generateSequence { server.received.poll(300, TimeUnit.MILLISECONDS) }.firstOrNull { it["msgType"].asString in setOf("PU124", "PU109") })
    }
}
