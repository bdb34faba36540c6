package com.melvozo.hikararemotecontroller.activity

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.await
import app.core.ProfileStore
import app.qrscan.AppSettings
import backend.Backend
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.AppStarter
import com.melvozo.hikararemotecontroller.beans.Profile
import org.junit.After
import android.os.Looper
import app.viewmodel.PlaybackViewModel
import java.net.InetSocketAddress
import java.net.ServerSocket
import app.core.AppComponent
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.RoomServer

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * An empty rule, because the activities are built by Robolectric and not by the rule.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val rooms = RoomServer(setOf("1001"))
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private lateinit var roomUrl: String

    @Before
    fun standInsUp() {
        roomUrl = AppStarter.standInsUp(rooms)
    }

    @After
    fun tearDown() {
        // The main screens are closed before the server stops, so their view models let go of the
        // room first.
        AppStarter.closeMain()
        rooms.shutdown()
    }

    /** The launcher opens the main screen; its login dialog's visitor button signs in and the profile is stored. */
    @Test
    fun launcherSignsInAsAVisitorAndOpensTheMainScreen() {
        AppSettings.shouldShowGuide = false
        val (_, next) = AppStarter.launch()
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        AppStarter.openMain(next, "Ann")
        val profile = ProfileStore.loadProfile()!!
        val user = Backend.shared.users.single { it.userId == profile.userId }
        // The device id is the visitor's id; a new visitor's account takes the name typed in.
        assertEquals(listOf(Profile.TYPE.VISITOR, AppSettings.deviceId, user.nickName), listOf(profile.type, user.externalId, profile.name))
        rule.onNodeWithText(context.getString(R.string.controller_01)).assertExists()
    }

    /** On first run the main screen opens the guide above itself. */
    @Test
    fun theGuideShowsOnFirstRun() {
        val main = AppStarter.openMain(AppStarter.launch().second!!)
        // shouldShowGuide is left as it starts, so this is the first-run path.
        assertEquals(GuideActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Each tab of the bottom bar shows its own screen; the remote is the first. */
    @Test
    fun theFiveTabsOpenTheirScreens() {
        // The interactive tab's ticking body keeps the test clock from settling it here; the start
        // (AppStart) shows it, and InteractiveRoomTest drives it.
        AppSettings.shouldShowGuide = false
        val vm = AppStarter.mainViewModel(AppStarter.openMain(AppStarter.launch().second!!))
        listOf("controller" to R.string.controller_01, "song_table" to R.string.song_table_06, "order_song_list" to R.string.order_song_list_01,
            "setting" to R.string.setting_about_me).forEachIndexed { page, (route, shown) ->
            vm.controllerEvents.tryEmit(route)
            // Pages 0, 1, 2 and 4 are checked; the interactive tab, page 3, is skipped.
            rule.waitUntil(10_000) { vm.currentPage.value == listOf(0, 1, 2, 4)[page] }
            rule.waitUntil(10_000) { rule.onAllNodes(hasText(context.getString(shown))).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A browsable link with ?roomId= joins that room on the room server, also when it reaches a remade main screen whose login dialog waits. */
    @Test
    fun aDeepLinkJoinsItsRoom() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://remote.example/join?roomId=1001")).addCategory(Intent.CATEGORY_BROWSABLE)
        val next = AppStarter.launch(link).second!!
        // The launcher hands the room on in the "room-id" extra.
        assertEquals("1001", next.getStringExtra("room-id"))
        AppSettings.shouldShowGuide = false
        // The screen is opened without signing in, remade with its dialog pending, and only then
        // handed the link.
        val main = AppStarter.openMainController(AppStarter.launch().second!!, login = false).recreate().newIntent(next).get()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation must not stack a second login dialog.
        assertEquals(1, main.supportFragmentManager.fragments.count { it.tag == "login" })
        AppStarter.signIn(main)
        // The join is sent only after the sign-in that follows.
        assertEquals("1001", rooms.nextFrame("PU101")["roomId"].asString)
        assertEquals("1001", AppSettings.roomId)
    }

    /** A YouTube link shared to the app is imported into the user's song book and the import notice is armed. */
    @Test
    fun aSharedYoutubeLinkIsImported() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://youtu.be/abcDEF123")
        val next = AppStarter.launch(share).second!!
        AppStarter.openMain(next)
        val userId = AppSettings.profileId!!
        await { Backend.shared.books.filter { it.userId == userId }.flatMap { it.songs }.find { it.videoId == "abcDEF123" } }
        await { app.storage.PreferenceHelper.getBoolean("com.melvozo.hikara_remote_controller", "show_youtube_import", false).takeIf { it } }
        // A second share goes into the same book; the book's count kept on the phone is the server's.
        AppStarter.openMain(AppStarter.launch(share.putExtra(Intent.EXTRA_TEXT, "https://youtu.be/ghiJKL456")).second!!)
        val book = await { Backend.shared.books.firstOrNull { it.userId == userId && it.songs.any { song -> song.videoId == "ghiJKL456" } } }
        val local = AppComponent.get(context).repository.get().dao
        // The phone's count must equal the number of songs in the server's book.
        await { runBlocking { local.observeSong(userId).first() }.firstOrNull { it.id == book.id }?.takeIf { it.count == book.songs.size } }
    }

    /**
     * The box goes off the network: [server] stops, and the phone's attempt to join again meets a
     * listener on the room's port that takes the connection and then drops it without answering.
     */
    private fun loseTheBox(server: RoomServer) {
        // The server is cut only after the state has reached 2.
        await { PlaybackViewModel.current().connectionState.value.takeIf { it == 2 } }
        server.shutdown()
        // The silent listener takes the room's own port, so the next join attempt reaches it.
        val address = InetSocketAddress("127.0.0.1", Uri.parse(roomUrl).port)
        var silent: ServerSocket? = null
        // Bind is retried every 20 ms until shutdown frees the port. reuseAddress must be set
        // before bind to take effect.
        while (silent == null) silent = runCatching { ServerSocket().apply { reuseAddress = true; bind(address) } }.getOrElse { Thread.sleep(20); null }
        silent.use {
            // The test waits for state 1 while the silent listener is up.
            await { PlaybackViewModel.current().connectionState.value.takeIf { it == 1 } }
            shadowOf(Looper.getMainLooper()).idle()
            // accept() throws after 10 s if the phone never connects. The connection is closed
            // with no reply.
            it.soTimeout = 10_000
            it.accept().close()
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText(context.getString(R.string.message_dialog_disconnected)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** When the box is lost, the main screen offers to reconnect: Reconnect joins again once it is back, Not now leaves the room. */
    @Test
    fun aLostConnectionOffersToReconnect() {
        AppStarter.openRoom(rooms)
        loseTheBox(rooms)
        // The new server takes the same port, so Reconnect finds it.
        val back = RoomServer(setOf("1001")).also { it.start(Uri.parse(roomUrl).port) }
        try {
            rule.onNodeWithText(context.getString(R.string.reconnect)).performClick()
            assertEquals("1001", back.nextFrame("PU101")["roomId"].asString)
            rule.waitUntil(10_000) { rule.onAllNodesWithText(context.getString(R.string.message_dialog_disconnected)).fetchSemanticsNodes().isEmpty() }
            // The box is lost a second time to check the Not now path.
            loseTheBox(back)
            rule.onNodeWithText(context.getString(R.string.not_rescan)).performClick()
            await { (AppSettings.roomId == null).takeIf { it } }
        } finally {
            // Always stopped, so the port is free for the next test.
            back.shutdown()
        }
    }
}
