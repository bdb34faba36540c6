/*
 * Runs the interactive area end to end under Robolectric against a RoomServer for room 1001 and
 * the shared backend, with an OkHttp socket acting as a second phone in the room. Songs are put
 * into server.queue before a test joins. joined makes the main and interactive view models in a
 * local store and waits for the playback connection. openTheInteractiveTab instead starts the app
 * through AppStarter and switches to the interactive page. The tests then check layout widths,
 * drawn picture colours, queue changes, lyric and progress timing, the frames sent for gifts,
 * voices and messages, the danmaku view, and the screen's empty states.
 */
package ui.interactive

import app.await
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import com.melvozo.hikararemotecontroller.AppStarter
import com.melvozo.hikararemotecontroller.activity.MainActivity
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import master.flame.danmaku.ui.widget.DanmakuView as FlameView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.oblafen.OblaFenList
import app.qrscan.localOptionalValue
import app.remote.UiAction
import app.withComponentActivity
import com.melvozo.hikararemotecontroller.beans.OrderRecordInfo
import com.melvozo.hikararemotecontroller.beans.RoomInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.core.ProfileStore
import app.network.service.SongServiceDelegate
import app.qrscan.AppSettings
import app.storage.PreferenceHelper
import app.viewmodel.PlaybackViewModel
import backend.Backend
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel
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
import stubs.RoomServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InteractiveRoomTest {
    /**
     * Built with the set {"1001"}, and every test joins room 1001.
     */
    private val server = RoomServer(setOf("1001"))
    private val store = ViewModelStore()
    /**
     * Main.immediate runs launched jobs on the main thread, which the Robolectric looper drives.
     * tearDown cancels the scope so no job outlives the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * A ComponentActivity rule provides rule.activity, whose window the danmaku test searches.
     */
    private val rule = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val chain = withComponentActivity(rule)

    private lateinit var roomUrl: String

    @Before
    fun pointTheAppAtTheStandIns() {
        // The returned URL is the one the second phone's socket connects to.
        roomUrl = AppStarter.standInsUp(server)
        val visitor = Gson().fromJson("""{"userId":"u1","nickName":"Ann"}""", VisitorResult::class.java)
        ProfileStore.saveProfile(Profile(null as Avatar?, visitor))
        // Clears any room id a previous test left, so each test starts outside a room.
        AppSettings.roomId = null
    }

    @After
    fun tearDown() {
        scope.cancel()
        store.clear()
        AppStarter.closeMain()
        server.shutdown()
    }

    /** The main and interactive view models as the app's factory makes them, joined to room 1001. */
    private fun joined(): InteractiveViewModel {
        // Only MainViewModel is matched. Any other class, here InteractiveViewModel, gets the
        // interactive model with an InteractiveLoader on the application context.
        val provider = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = when (modelClass) {
                MainViewModel::class.java -> MainViewModel(SongServiceDelegate(), app.core.AppComponent.get(androidx.test.core.app.ApplicationProvider.getApplicationContext()).repository.get())
                else -> InteractiveViewModel(SongServiceDelegate(), InteractiveLoader(ApplicationProvider.getApplicationContext()))
            } as T
        })
        // Joining goes through the main model. The interactive model is fetched only after the
        // wait below.
        provider[MainViewModel::class.java].updateRoomId("1001")
        // await retries until connectionState reads 2. Every test that uses joined depends on this
        // wait before it dispatches.
        await { PlaybackViewModel.current().connectionState.value.takeIf { it == 2 } }
        return provider[InteractiveViewModel::class.java]
    }

    /**
     * Returns the server's next frame of that msgType, and tests read its "msg" member.
     */
    private fun frame(type: String) = server.nextFrame(type)

    /** From the launcher to the main screen in room 1001, where "Blue Night" by Aki is sung, and on to its interactive tab. */
    private fun openTheInteractiveTab(): MainActivity {
        // The current song (Status 1) started 30 s before the server's time and lasts 240 s.
        server.queue += JsonParser.parseString("""{"Id":"1","SongInfo":{"SongId":"1001","SongName":"Blue Night","Singer":"Aki","LrcType":1,"SongTime":240},
            |"Status":1,"OkeTime":"2026-01-01 10:00:00","CurServerTime":"2026-01-01 10:00:30"}""".trimMargin()).asJsonObject
        val main = AppStarter.openRoom(server).get()
        val vm = AppStarter.mainViewModel(main)
        // Emitting "interactive" on controllerEvents is how the tab is reached, and 3 is the page
        // index the wait checks.
        vm.controllerEvents.tryEmit("interactive")
        rule.waitUntil(10_000) { vm.currentPage.value == 3 }
        // The lyric text shows that the song's lyrics have loaded in the tab.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Blue night\nfalls down").fetchSemanticsNodes().isNotEmpty() }
        return main
    }

    /** The width of the one node showing [text]. */
    private fun width(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().size.width

    @Test
    fun theSongTitleSingerAndLyricsKeepTheirWidthAsTheProgressTicks() {
        // The activity is the owner here, so this is the same interactive model the screen uses.
        val vm = ViewModelProvider(openTheInteractiveTab())[InteractiveViewModel::class.java]
        val shown = listOf("Blue Night", "Aki", "Blue night\nfalls down")
        assertTrue(shown.all { width(it) > 0 })
        val progress = vm.state.value.currentTime
        // Each of the four passes lets about half a second of real time go by and runs the main
        // looper's half-second ticks.
        repeat(4) {
            Thread.sleep(550)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            rule.waitForIdle()
        }
        assertTrue(vm.state.value.currentTime > progress)
        // Widths are compared only with zero, so the check is that none of the three collapses
        // while the progress changes.
        assertEquals(listOf(true, true, true), shown.map { width(it) > 0 })
    }

    /**
     * NATIVE graphics mode lets captureToImage return real pixels.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theGiftAndVoiceTilesAndAGiftFromAnotherPhoneDrawTheirPictures() {
        // The window is drawn in software here, which can't read the hardware bitmaps Coil makes by default.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        coil.Coil.setImageLoader(coil.ImageLoader.Builder(context).allowHardware(false).build())
        openTheInteractiveTab()
        // The catalogue's pictures: voice_1, voice_2, gift_1 and gift_2.
        val (voice1, voice2, gift1, gift2) = listOf(0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFFFBC02D).map { it.toInt() }
        // Collects every ARGB colour in a capture of the root as a set, so a picture counts as
        // drawn once its colour appears anywhere.
        fun colours() = rule.onRoot().captureToImage().toPixelMap().let { map -> (0 until map.width).flatMap { x -> (0 until map.height).map { y -> map[x, y].toArgb() } }.toSet() }
        // The panel's tabs stand beside its "Help" link: voice, gift, text.
        val tabs = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(context.getString(com.melvozo.hikara_remote_controller.R.string.interactive_02))))
        // Index 1 is the gift tab, by the order given in the comment above.
        tabs[1].performClick()
        rule.waitUntil(10_000) { colours().containsAll(listOf(gift1, gift2)) }
        tabs[0].performClick()
        // The gift pictures must also be gone, so the check sees the panel switch rather than both
        // tabs drawn at once.
        rule.waitUntil(10_000) { colours().let { it.containsAll(listOf(voice1, voice2)) && gift1 !in it } }
        // Another phone in the room sends gift 1.
        val other = OkHttpClient().newWebSocket(Request.Builder().url(roomUrl).build(), object : WebSocketListener() {})
        // The gift message is JSON text inside the frame's msg, hence the escaped quotes. giftType
        // 2 with giftId 1 is gift 1.
        other.send("""{"roomId":"1001","msgType":"PU110","msg":"{\"giftType\":\"2\",\"giftId\":\"1\"}"}""")
        // Gift 1's colour returns while the voice tab is open, so it comes from the incoming gift
        // and not from the catalogue.
        rule.waitUntil(10_000) { gift1 in colours() }
        // 1000 is the WebSocket code for a normal closure.
        other.close(1000, null)
    }

    @Test
    fun theQueueShowsWhatTheRoomAnswersAndFollowsOrdersMovesAndDeletes() {
        // Two entries: Id "11" is being sung (Status 1) and "12" is waiting (Status 0). Names come
        // from the id's last digit, giving "Song 1" and "Song 2".
        for ((id, status) in listOf("11" to 1, "12" to 0)) server.queue += JsonParser.parseString(
            """{"Id":"$id","SongInfo":{"SongId":"12$id","SongName":"Song ${id.last()}","Singer":"Aki"},"Status":$status}""").asJsonObject
        val vm = joined()
        // There is no room yet, so the list first shows its not-connected text. Setting room.value
        // recomposes it.
        val room = androidx.compose.runtime.mutableStateOf<RoomInfo?>(null)
        rule.setContent {
            CompositionLocalProvider(localOptionalValue provides room.value) {
                val queue by PlaybackViewModel.current().photosState.collectAsState()
                Column { OblaFenList(Modifier, queue) }
            }
        }
        rule.onNodeWithText("Not connected to a room").assertExists()
        room.value = RoomInfo("1001")
        rule.onNodeWithText("Singing").assertExists()
        rule.onNodeWithText("Song 2").assertExists()
        // The next song can only be deleted; "Top" is offered from the one after it.
        rule.onAllNodesWithText("Delete").assertCountEquals(1)
        rule.onNodeWithText("Top").assertDoesNotExist()

        // First in the list, ahead of any visitor the server numbered "u1" in an earlier test.
        val user = Backend.User("u1", 0, "v1", "Ann", "").also { Backend.shared.users.add(0, it) }
        // CancelOrder for 1003 is what adds Song 3 to the queue here, as the wait below shows.
        vm.dispatch(UiAction.CancelOrder(OrderRecordInfo(songId = "1003", songName = "Song 3", singer = "Ben")))
        rule.waitUntil(5000) { rule.onAllNodesWithText("Song 3").fetchSemanticsNodes().isNotEmpty() }
        await { user.played.takeIf { it == listOf("1003") } } // the order is logged as played in the room
        // Removed so that later tests see the shared user list as it was.
        Backend.shared.users -= user
        // There are three entries now, so the third one, Song 3, offers Top.
        rule.onNodeWithText("Top").assertExists()
        vm.dispatch(UiAction.ShowOrder(OrderRecordInfo(songId = "1004", songName = "Song 4", singer = "Ben")))
        rule.waitUntil(5000) { PlaybackViewModel.current().photosState.value.size == 4 }
        rule.onAllNodesWithText("Top").assertCountEquals(2)
        // Song 4 goes right after the song being sung, ahead of the older orders. Song 2 and Song
        // 3 are the two entries offering Top.
        assertEquals(listOf("Song 1", "Song 4", "Song 2", "Song 3"), PlaybackViewModel.current().photosState.value.map { it.songName })

        vm.dispatch(UiAction.Retry) // the current song goes and the next one is sung
        rule.waitUntil(5000) { rule.onAllNodesWithText("Song 1").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Singing").assertExists()
        // With Song 4 now sung, the two waiting songs account for the two Delete buttons.
        rule.onAllNodesWithText("Delete").assertCountEquals(2)
    }

    @Test
    fun theCurrentSongsLyricsLoadAndItsProgressTicksFromTheServerTimes() {
        server.queue += JsonParser.parseString("""{"Id":"1","SongInfo":{"SongId":"1001","SongName":"Blue Night","LrcType":1},
            |"Status":1,"OkeTime":"2026-01-01 10:00:00","CurServerTime":"2026-01-01 10:00:30","OkeTimeLength":20}""".trimMargin()).asJsonObject
        val vm = joined()
        // await waits until lyricInfo is set. The lyrics for 1001 come back as two lines.
        assertEquals("Blue night\nfalls down", await { vm.state.value.lyricInfo }.getText())
        // 30 s between the start and the server's time, plus 2 s of OkeTimeLength, plus what passes here.
        val first = await { vm.state.value.currentTime.takeIf { it > 0 } }
        // 32 s from the server times, plus up to one second of delay before the first read.
        assertTrue(first in 32..33)
        // A tick every half second adds the time that has passed on this side.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(vm.state.value.currentTime > first)
    }

    @Test
    fun aSymbolRightAfterAWordStaysInTheLyricLine() {
        // One lyric line with four time stamps, in which "!" follows "Stop" with no space between
        // them.
        Backend.shared.lyrics["1003"] = listOf("Stop! go" to listOf("00:01.000", "00:01.200", "00:01.400", "00:01.600"))
        server.queue += JsonParser.parseString("""{"Id":"1","SongInfo":{"SongId":"1003","SongName":"Stop","LrcType":1},"Status":1}""").asJsonObject
        val vm = joined()
        assertEquals("Stop! go", await { vm.state.value.lyricInfo }.getText())
        // Removed so that the shared backend holds no lyrics for 1003 in later tests.
        Backend.shared.lyrics -= "1003"
    }

    @Test
    fun theInteractiveBodyShowsTheSongsLyricsAndProgress() {
        server.queue += JsonParser.parseString("""{"Id":"1","SongInfo":{"SongId":"1001","SongName":"Blue Night","Singer":"Aki","LrcType":1,"SongTime":240},
            |"Status":1,"OkeTime":"2026-01-01 10:00:00","CurServerTime":"2026-01-01 10:00:30"}""".trimMargin()).asJsonObject
        val vm = joined()
        // Shows the body alone, without the rest of the screen.
        rule.setContent { InteractiveBody(vm) }
        rule.waitUntil(5000) { rule.onAllNodesWithText("Blue night\nfalls down").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Aki").assertExists()
        rule.onNodeWithText("04:00").assertExists() // the bar runs to the song's length
        // About 30 s into the song, the elapsed time reads 00:3x.
        rule.waitUntil(5000) { rule.onAllNodesWithText("00:3", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun giftsVoicesAndMessagesGoOutAsFramesAndComeBackFromTheRoom() {
        val vm = joined()
        val shown = InteractiveState()
        // holder.events carries the messages that come back from the room, and the second launch
        // collects them into texts.
        val holder = EventHolder()
        val texts = mutableListOf<String>()
        // The job feeds what the room sends into holder and shown until tearDown cancels the
        // scope.
        scope.launch { InteractiveContentJob(vm, holder, shown).run() }
        scope.launch { holder.events.collect { texts += it } }
        // Picks the second gift, the first voice and the third text item, each from the single
        // group of its category.
        val gift = vm.interactiveHelper.getItems(InteractiveCategory.Gift).single().children!![1]
        val voice = vm.interactiveHelper.getItems(InteractiveCategory.Voice).single().children!![0]
        val text = vm.interactiveHelper.getItems(InteractiveCategory.Text).single().children!![2]
        assertEquals(InteractiveItem.Gift(2, 2, "gift_2.png"), gift)

        EventHandler(vm)(gift)
        // msg is itself JSON text, so it is parsed a second time.
        val giftFrame = JsonParser.parseString(frame("PU110")["msg"].asString).asJsonObject
        assertEquals(listOf("2", "2"), listOf(giftFrame["giftType"].asString, giftFrame["giftId"].asString))
        EventHandler(vm)(voice)
        // A voice goes out in the same PU110 frame, with giftType 1.
        assertEquals("1", JsonParser.parseString(frame("PU110")["msg"].asString).asJsonObject["giftType"].asString)
        // Both sent items come back from the room and are shown in the order they were sent.
        await { shown.items.map { it.item }.takeIf { it == listOf(gift, voice) } }

        // Opening a URL and searching go out as PU104 and PU105 frames carrying the bare text.
        vm.dispatch(UiAction.OpenUrl("https://example.org/a"))
        assertEquals("https://example.org/a", frame("PU104")["msg"].asString)
        vm.dispatch(UiAction.Search("Blue"))
        assertEquals("Blue", frame("PU105")["msg"].asString)
        // The empty submission does not appear in the texts list checked at the end.
        TextSubmitHandler(vm)("")
        TextSubmitHandler(vm)("Hello")
        assertEquals("Hello", frame("PU116")["msg"].asString)
        // Handling the text item sends its preset message.
        EventHandler(vm)(text)
        assertEquals("Happy birthday!", frame("PU116")["msg"].asString)
        await { texts.takeIf { it == listOf("Hello", "Happy birthday!") } }
    }

    @Test
    fun aMessageFromTheRoomScrollsAcrossTheDanmakuView() {
        val vm = joined()
        rule.setContent {
            // remember keeps one holder across recompositions, and LaunchedEffect runs the job for
            // as long as the content stays composed.
            val holder = remember { EventHolder() }
            LaunchedEffect(Unit) { InteractiveContentJob(vm, holder, InteractiveState()).run() }
            DanmakuView.renderDanmaku(Modifier.fillMaxSize(), holder)
        }
        rule.waitForIdle()
        // The message goes to the room, and the danmaku view shows what comes back through holder.
        TextSubmitHandler(vm)("Hello")
        // The DanmakuView is found by walking the activity's view tree, and single() fails unless
        // there is exactly one.
        val view = rule.activity.window.decorView.flame().single()
        fun hello() = view.getCurrentVisibleDanmakus().items.singleOrNull { it.text == "Hello" }
        rule.waitUntil(5000) { hello() != null }
        val entered = hello()!!.left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The message must have started at or left of the view's right edge. Two seconds later it
        // must have moved left by more than an eighth of the view's width.
        assertTrue(entered <= view.width && hello()!!.left < entered - view.width / 8)
    }

    /**
     * A depth-first search: a DanmakuView returns itself, a group joins its children's results,
     * and any other view gives an empty list.
     */
    private fun android.view.View.flame(): List<FlameView> =
        if (this is FlameView) listOf(this) else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).flame() } }.orEmpty()

    @Test
    fun theInteractiveScreenAsksForARoomThenForASongInTheQueue() {
        val vm = joined()
        // Providing this owner gives InteractiveRoute's view model lookups the same store that
        // joined filled.
        val owner = object : androidx.lifecycle.ViewModelStoreOwner { override val viewModelStore = store }
        val room = androidx.compose.runtime.mutableStateOf<RoomInfo?>(null)
        rule.setContent {
            CompositionLocalProvider(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner provides owner, localOptionalValue provides room.value) {
                InteractiveRoute()
            }
        }
        // Without a room, the screen shows its title, a count of 0, and a prompt to connect.
        rule.onNodeWithText("Interactive area").assertExists()
        rule.onNodeWithText("0 people interacting").assertExists()
        rule.onNodeWithText("Connect to a room to use the interactive area").assertExists()
        room.value = RoomInfo("1001")
        // Once in the room, the empty-queue text shows.
        rule.onNodeWithText("No songs ordered yet").assertExists()
        vm.dispatch(UiAction.CancelOrder(OrderRecordInfo(songId = "1001", songName = "Blue Night", singer = "Aki")))
        rule.waitUntil(5000) { PlaybackViewModel.current().messageState.value != null } // the next order
        vm.dispatch(UiAction.Reset) // start the queue
        // await waits until oblaFenInfo is set, after which the empty-queue text must be gone.
        await { vm.state.value.oblaFenInfo }
        rule.onNodeWithText("No songs ordered yet").assertDoesNotExist()
    }
}
