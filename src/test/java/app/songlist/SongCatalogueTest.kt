/*
 * Drives MainActivity's song-table tab through Compose UI tests, with the room server and the
 * shared Backend behind it. The empty compose rule attaches to whatever activity the app starts.
 * Setup starts the servers through AppStarter, opens room 1001, finds the Backend user matching
 * the stored profile id, and opens the tab at its hub. Tests move between pages by tapping tiles,
 * list rows and crumbs, or by the back key. They check both what the screen shows and what reached
 * the room queue, the user's records or the local search history. Teardown closes the activity and
 * stops the room server.
 */
package app.songlist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.await
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import org.robolectric.shadows.ShadowDialog
import app.core.ProfileStore
import app.db.appDatabase
import app.qrscan.AppSettings
import app.viewmodel.BaseViewModel
import backend.Backend
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.AppStarter
import com.melvozo.hikararemotecontroller.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.RoomServer

/** The song table tab's pages, reached from the launcher through the tab's tiles, search and back. */
@RunWith(RobolectricTestRunner::class)
class SongCatalogueTest {
    /**
     * An empty rule owns no activity of its own; it reaches the compose content of the activity
     * AppStarter opens.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val backend = Backend.shared
    private val room = RoomServer(setOf("1001"))
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var main: MainActivity
    private lateinit var user: Backend.User

    @Before
    fun openTheSongTableInARoom() {
        AppStarter.standInsUp(room)
        main = AppStarter.openRoom(room).get()
        // The signed-in Backend user is found by the stored profile id, so its played and
        // favourites lists can be checked directly.
        user = backend.users.first { it.userId == AppSettings.profileId }
        tap(app.getString(R.string.menu_02))
        shows(app.getString(R.string.song_table_06), "Blue Night")
    }

    @After
    fun tearDown() {
        AppStarter.closeMain()
        room.shutdown()
    }

    /**
     * Waits up to ten seconds for each text in turn; it fails if any one of them never appears.
     */
    private fun shows(vararg texts: String) = texts.forEach { text ->
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun gone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    private fun choose(song: String, action: String) {
        // The first matching node is tapped because a song's name can appear in more than one
        // place on the page.
        rule.onAllNodes(hasText(song))[0].performClick()
        tap(action)
    }

    /** The phone's back key, [times] over; then the hub shows again. */
    private fun backToTheHub(times: Int) {
        // The back press goes through the dispatcher on the UI thread, and the rule waits for idle
        // after each press, so every step settles before the next one.
        repeat(times) { rule.runOnUiThread { main.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        shows(app.getString(R.string.song_table_06))
    }

    /** The breadcrumb row between the page's bar and its content: its crumbs and separators. */
    private fun crumbRow() = rule.onNode(hasAnyChild(hasText(" > "))).onChildren()

    /** The breadcrumb row's labels, in order. */
    private fun trail() = crumbRow().fetchSemanticsNodes()
        .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }.filter { it != " > " }

    private fun tapCrumb(text: String) = crumbRow().filterToOne(hasText(text)).performClick()

    @Test
    fun categoriesOpenACategorysSongs() {
        tap(app.getString(R.string.song_table_03))
        shows("Pop", "Ballad")
        tap("Rock")
        shows("Night Train", "Rain Dance")
        gone("Blue Night")
        // The trail names the tab, the category page and the chosen category, in that order.
        assertEquals(listOf(app.getString(R.string.song_table), app.getString(R.string.song_table_03), "Rock"), trail())
        tapCrumb(app.getString(R.string.song_table_03))
        shows("Pop", "Ballad")
        backToTheHub(1)
    }

    @Test
    fun theSingerMenuOpensTheSingersOfATypeAndTheirSongs() {
        tap(app.getString(R.string.song_table_02))
        shows("Type 1", "Type 3")
        tap("Type 2")
        shows("Aki", app.getString(R.string.singer_04))
        gone("Ben")
        rule.onAllNodes(hasText("Aki"))[0].performClick()
        shows("Blue Night", "Summer Rain")
        gone("Night Train")
        // A singer's trail has four crumbs: the tab, the singer menu, the singer list and the
        // singer's name.
        assertEquals(listOf(R.string.song_table, R.string.song_table_02, R.string.singer_02).map(app::getString) + "Aki", trail())
        tapCrumb(app.getString(R.string.song_table))
        shows(app.getString(R.string.song_table_06))
        // A slash in a singer's name stays in the name, not in the route.
        tap(app.getString(R.string.song_table_02))
        tap("Type 3")
        shows("Sun/Moon")
        rule.onAllNodes(hasText("Sun/Moon"))[0].performClick()
        shows("Rain Dance")
    }

    @Test
    fun anOrderedSongReachesTheRoomQueueAndThePlayHistory() {
        choose("Blue Night", "Order")
        await { room.queue.singleOrNull() }
        // Exactly one order reached the room's queue, and its SongInfo carries SongId "1001".
        assertEquals("1001", room.queue.single()["SongInfo"].asJsonObject["SongId"].asString)
        // The history tab is opened only after the Backend records the play, so the list it loads
        // already contains the song.
        await { user.played.takeIf { it.isNotEmpty() } }
        tap(app.getString(R.string.song_table_05))
        shows("Blue Night")
        gone("Morning Light")
        backToTheHub(1)
    }

    @Test
    fun aSignedOutOrderWaitsForTheSignInThenReachesTheRoom() {
        val profile = ProfileStore.loadProfile()
        // With no saved profile, the order is held rather than sent; saving the profile back lets
        // it through.
        ProfileStore.saveProfile(null)
        choose("Blue Night", "Order")
        rule.waitForIdle()
        assertEquals(0, room.queue.size)
        ProfileStore.saveProfile(profile)
        await { room.queue.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun favouritesAddedShowInMyFavouritesAndRemovingOrClearingEmptiesTheList() {
        choose("Night Train", "Add to favorites")
        choose("Blue Night", "Add to favorites")
        await { user.favourites.takeIf { it.size == 2 } }
        tap(app.getString(R.string.song_table_04))
        shows("Night Train", "Blue Night")
        gone("Morning Light")
        choose("Night Train", "Remove from favorites")
        gone("Night Train")
        rule.onNodeWithText("Blue Night").assertExists()
        tap(app.getString(R.string.song_table_10))
        // The confirm button is the last positive node, since the dialog's button is added after
        // any other node with that text.
        rule.onAllNodes(hasText(app.getString(R.string.positive))).run { get(fetchSemanticsNodes().size - 1) }.performClick()
        gone("Blue Night")
        assertEquals(0, user.favourites.size)
        // Leaving the tab keeps the page; after a change of user (log out in Settings, Facebook sign-in) the tab shows its hub.
        tap(app.getString(R.string.menu_01))
        tap(app.getString(R.string.menu_02))
        shows(app.getString(R.string.song_table_10))
        tap(app.getString(R.string.menu_05))
        rule.onNodeWithText(app.getString(R.string.logout)).performScrollTo().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(app.getString(R.string.menu_02))
        // The sign-in result is set before the login fragment's button is tapped, and reset to
        // null once the new profile is saved, so it does not carry into later steps.
        LoginManager.setResult(AccessToken("token-6", "fb-6", "Mika"))
        await { main.supportFragmentManager.findFragmentByTag("login")?.view }.findViewById<android.view.View>(R.id.button_facebook)!!.performClick()
        await { ProfileStore.loadProfile()?.takeIf { it.name == "Mika" } }
        LoginManager.setResult(null)
        shows(app.getString(R.string.song_table_06))
        // After the user changes, the tab shows its hub and no longer shows the favourites page.
        gone(app.getString(R.string.song_table_10))
    }

    @Test
    fun aSearchShowsTheMatchingSongsAndIsKeptInRecentSearches() {
        val messages = mutableListOf<Any?>()
        // The collector starts on Unconfined before the search, so the message posted by the empty
        // search is caught.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { BaseViewModel.tracker.messageChannel.collect { messages += it.value } }
        rule.onNode(hasContentDescription(app.getString(R.string.song_table_search))).performClick()
        shows("Blue Night", "Aki")
        val box = rule.onNode(hasSetTextAction())
        box.performImeAction()
        rule.waitForIdle()
        // Submitting an empty box posts song_table_01 exactly once.
        assertEquals(listOf<Any?>(R.string.song_table_01), messages)
        job.cancel()
        box.performTextInput("Rain")
        box.performImeAction()
        shows("Summer Rain", "Rain Dance")
        gone("Blue Night")
        box.performTextClearance()
        shows("Rain")
        val history = appDatabase(app).songListSource()
        // After the box is cleared, the history source holds only the submitted keyword.
        assertEquals(listOf("Rain"), runBlocking { history.observeFavorites().first() })
        tap("Clear all")
        gone("Rain")
        backToTheHub(1)
    }

    @Test
    fun theImportCardOpensTheSongBooksABooksSongsAndTheTutorial() {
        // The user has exactly one song book, and a song is added to it on the Backend before the
        // card is opened.
        val book = backend.booksOf(user.userId).single()
        book.songs += Backend.YtSong("s-${user.userId}", "yt-sky", "sky", "Sky Walk", "2024-05-01")
        tap(app.getString(R.string.song_table_06))
        shows(app.getString(R.string.youtube_import_20), book.name)
        tap(book.name)
        shows("Sky Walk")
        rule.onNode(hasContentDescription(app.getString(R.string.youtube_import_04))).performClick()
        shows(app.getString(R.string.youtube_import_05))
        // The book list, the book and the tutorial are three pages, so three back presses return
        // to the hub.
        backToTheHub(3)
    }
}
