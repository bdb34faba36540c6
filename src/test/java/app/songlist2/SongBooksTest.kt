/*
 * Tests the YouTube song books: a user's named books and the songs imported into them, kept both
 * on Backend.shared and in a Room database. Each test signs in a fresh user id against the server
 * with offline turned off. It then builds YoutubeSelroVexRepository over the Room favorite source.
 * Results are checked in three places: view model state, what the composed screen shows, and the
 * server's books through serverCounts. until and shows poll through await. The database is closed
 * after each test, and one test reopens it to act as an app restart.
 */
package app.songlist2

import app.await
import android.content.Context
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.ProfileStore
import app.network.service.SongServiceDelegate
import app.storage.PreferenceHelper
import app.ui.dialog.YoutubeSelroVexRenameDialog
import app.withComponentActivity
import app.youtube.YoutubeRemoteApi
import backend.Backend
import com.google.gson.Gson
import com.melvozo.data.db.HiKaraRoomDatabase
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selrovex.SelroVexAction
import selrovex.SelroVexDeleteAction
import selrovex.SongLimitCheckAction
import androidx.compose.runtime.mutableStateOf
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.robolectric.shadows.ShadowDialog
import selrovex.SelroVexScreen
import com.melvozo.hikara_remote_controller.R

@RunWith(RobolectricTestRunner::class)
class SongBooksTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend.shared
    /**
     * Unique per test instance, so books other tests leave on the shared server never enter
     * serverCounts.
     */
    private val userId = "yt-${System.nanoTime()}"
    /**
     * A var, so the restart test can close it and open the same file again with its data kept.
     */
    private var db = open()

    private fun open() = Room.databaseBuilder(app, HiKaraRoomDatabase::class.java, "hikara.db").build()
    /**
     * The repository and its YoutubeSongHelper share one dao, so both write the same tables.
     */
    private fun repository() = db.favoriteSource().let { YoutubeSelroVexRepository(YoutubeRemoteApi(), it, YoutubeSongHelper(it)) }

    @Before
    fun signIn() {
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", backend.url)
        // Reset because one test sets it to true on the shared server.
        backend.offline = false
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"$userId","nickName":"Ann"}""", VisitorResult::class.java)))
    }

    @After
    fun close() = db.close()

    /**
     * true.takeIf gives null while the condition is false, so await keeps retrying until it holds.
     */
    private fun until(condition: () -> Boolean) = await { true.takeIf { condition() } }
    /**
     * fetchSemanticsNodes does not assert, so it can be polled until the text appears.
     */
    private fun shows(text: String) = until { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Book name to count, for example {My songs=1}. associate keeps the last entry when two names
     * are the same.
     */
    private fun counts(vm: YoutubeSelroVexViewModel) = vm.songBooks.value.associate { it.name to it.count }
    private fun serverCounts() = backend.books.filter { it.userId == userId }.associate { it.name to it.songs.size }

    @Test
    fun aSharedLinkImportsIntoTheDefaultBookThenIntoTheChosenBooksAndTheirCountsGrow() {
        val repository = repository()
        val vm = YoutubeSelroVexViewModel(repository)
        // Renders the paged books as "name:count" joined by ", ", so shows can match strings such
        // as "My songs:2, Road trip:1".
        rule.setContent { Text(vm.value.collectAsLazyPagingItems().itemSnapshotList.items.joinToString { "${it.name}:${it.count}" }) }
        // A new user starts with the single default book, My songs, at 0.
        until { counts(vm) == mapOf("My songs" to 0) }
        // An import with no books listed lands in the default book; code 0 is success.
        assertEquals(0, runBlocking { repository.importSelroVex(userId, "https://youtu.be/abc123XYZ", emptyList()) }.code)
        assertEquals(mapOf("My songs" to 1), serverCounts())
        until { counts(vm) == mapOf("My songs" to 1) }

        vm.addSelroVex("Road trip")
        until { counts(vm).size == 2 }
        var imported = false
        // Given every book, the import adds the link to each one: My songs goes from 1 to 2 and
        // Road trip from 0 to 1.
        vm.importSongBooks("https://www.youtube.com/watch?v=def456UVW", vm.songBooks.value, { imported = true })
        until { imported }
        assertEquals(mapOf("My songs" to 2, "Road trip" to 1), serverCounts())
        until { counts(vm) == serverCounts() }
        shows("My songs:2, Road trip:1")

        // A link the server can't read imports nothing, and no count moves.
        assertEquals(3001, runBlocking { repository.importSelroVex(userId, "https://example.com/page", emptyList()) }.code)
        // The 3001 answer leaves the view model's counts exactly as they were.
        assertEquals(mapOf("My songs" to 2, "Road trip" to 1), counts(vm))
    }

    @Test
    fun aBookIsCreatedRenamedAndDeletedAndTheListShowsItAlsoAfterARestart() {
        var vm = YoutubeSelroVexViewModel(repository())
        rule.setContent { Text(vm.value.collectAsLazyPagingItems().itemSnapshotList.items.joinToString { "${it.name}:${it.count}" }) }
        until { vm.info.value != null }
        shows("My songs:0")
        // info carries the server's book limit, which is 5 for this user.
        assertEquals(5, vm.info.value!!.maxSongListNum)
        // Adding is offered below the server's maximum; at it, a toast tells the limit instead.
        val action = mutableStateOf<SelroVexAction>(SelroVexAction.Refresh)
        // With songCount below maxSongListNum, the check switches action to Retry, which offers
        // adding a book.
        SongLimitCheckAction(app, action, mutableStateOf(vm.info.value), vm)()
        assertEquals(SelroVexAction.Retry, action.value)
        vm.songCount = 5
        // At 5 of 5, the check leaves action at Refresh and shows youtube_import_09 formatted with
        // the limit.
        SongLimitCheckAction(app, action.apply { value = SelroVexAction.Refresh }, mutableStateOf(vm.info.value), vm)()
        assertEquals(SelroVexAction.Refresh, action.value)
        assertEquals(app.getString(com.melvozo.hikara_remote_controller.R.string.youtube_import_09, 5), ShadowToast.getTextOfLatestToast())
        // songCount follows the number of books; it is reset here to the real count of one.
        vm.songCount = 1

        vm.addSelroVex("Road trip")
        // The add raises songCount to 2 once the server confirms it.
        until { vm.songCount == 2 }
        shows("My songs:0, Road trip:0")
        val added = vm.songBooks.value.first { it.name == "Road trip" }
        vm.renameSelroVex(added.id, "Holiday")
        until { vm.songBooks.value.any { it.name == "Holiday" } }
        shows("My songs:0, Holiday:0")

        // After a restart with the server out of reach, the list comes from Room.
        db.close()
        // The same file is reopened and the server made unreachable, so the new view model can
        // only list the books from Room, in their stored order.
        db = open()
        backend.offline = true
        vm = YoutubeSelroVexViewModel(repository())
        await { vm.songBooks.value.takeIf { it.size == 2 } }
        assertEquals(listOf("My songs", "Holiday"), vm.songBooks.value.map { it.name })

        backend.offline = false
        vm.songCount = 2
        // Back online, delete must remove Holiday from Room and from the server, and bring
        // songCount down to 1.
        SelroVexDeleteAction(vm, vm.songBooks.value.first { it.name == "Holiday" })()
        await { vm.songBooks.value.takeIf { it.size == 1 } }
        until { vm.songCount == 1 }
        assertEquals(listOf("My songs"), serverCounts().keys.toList())
    }

    @Test
    fun theSongBookScreenListsCreatesRenamesAndDeletesBooksThroughItsOwnControls() {
        val vm = YoutubeSelroVexViewModel(repository())
        rule.setContent { SelroVexScreen(vm) }
        until { vm.info.value != null }
        shows("My songs")
        // The new-book row opens the name dialog, whose button stays off while the name is empty.
        rule.onNodeWithText(app.getString(R.string.youtube_import_07)).performClick()
        // The dialog's confirm button stays disabled while the name is empty.
        rule.onNodeWithText(app.getString(R.string.youtube_import_15)).assertIsNotEnabled()
        // Limited to the field inside the dialog; the screen's own import field also accepts text.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Road trip")
        rule.onNodeWithText(app.getString(R.string.youtube_import_15)).performClick()
        shows("Road trip")
        until { serverCounts().keys == setOf("My songs", "Road trip") }

        // A link typed in the import field goes into the books ticked in the picker.
        rule.onNode(hasSetTextAction()).performTextInput("https://youtu.be/scr001ABC")
        // The picker's OK stays disabled until a book is ticked. The second toggle is Road trip,
        // so only that book gets the song.
        rule.onNodeWithContentDescription("import").performClick()
        shows(app.getString(R.string.youtube_import_22))
        rule.onNodeWithText(app.getString(R.string.ok)).assertIsNotEnabled()
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.onNodeWithText(app.getString(R.string.ok)).performClick()
        until { serverCounts() == mapOf("My songs" to 0, "Road trip" to 1) }
        until { counts(vm) == serverCounts() }

        // A swipe opens the row's menu: Edit renames the book in a dialog filled with its name.
        rule.onNodeWithText("Road trip").performTouchInput { swipeLeft() }
        // A swipe reveals the row menu; the menu's Edit is the second node with that text.
        rule.onAllNodesWithText(app.getString(R.string.youtube_import_11))[1].performClick()
        // The rename field arrives filled with the book's name. Clearing it disables the button,
        // and typing Holiday enables it again.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextClearance()
        rule.onNodeWithText(app.getString(R.string.youtube_import_29)).assertIsNotEnabled()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Holiday")
        rule.onNodeWithText(app.getString(R.string.youtube_import_29)).performClick()
        shows("Holiday")
        until { serverCounts().keys == setOf("My songs", "Holiday") }

        // Delete asks first; the positive answer deletes the book.
        rule.onNodeWithText("Holiday").performTouchInput { swipeLeft() }
        // The delete confirmation is a platform AlertDialog, so the test reaches it through
        // ShadowDialog rather than compose.
        rule.onAllNodesWithText(app.getString(R.string.youtube_import_12))[1].performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { serverCounts().keys == setOf("My songs") }
        until { rule.onAllNodesWithText("Holiday").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun anEmptyBookNameIsRefused() {
        val submitted = mutableListOf<String>()
        rule.setContent { YoutubeSelroVexRenameDialog(onSubmit = { submitted += it }) }
        // Clicking the disabled button submits nothing.
        rule.onNodeWithText(app.getString(com.melvozo.hikara_remote_controller.R.string.youtube_import_15)).assertIsNotEnabled().performClick()
        assertEquals(emptyList<String>(), submitted)
        // The empty field is found by its empty text in the unmerged tree.
        rule.onNodeWithText("", useUnmergedTree = true).performTextInput("Road trip")
        // After typing, the button is enabled and submits the name exactly once.
        rule.onNodeWithText(app.getString(com.melvozo.hikara_remote_controller.R.string.youtube_import_15)).assertIsEnabled().performClick()
        assertEquals(listOf("Road trip"), submitted)
    }

    @Test
    fun anEmptyNameIsRefusedAfterTheInitialNameChanges() {
        val submitted = mutableListOf<String>()
        val initial = mutableStateOf("Holiday")
        rule.setContent { YoutubeSelroVexRenameDialog(initial.value, onSubmit = { submitted += it }) }
        // The initial name turns empty after the first composition. The dialog must follow that
        // change and disable its button rather than keep Holiday.
        initial.value = ""
        rule.onNodeWithText(app.getString(R.string.youtube_import_15)).assertIsNotEnabled().performClick()
        assertEquals(emptyList<String>(), submitted)
    }

    @Test
    fun songsAreCopiedMovedAndDeletedBetweenBooksAsSelected() = runBlocking {
        // runBlocking lets this test call the suspend service and repository methods directly.
        val repository = repository()
        val dao = db.favoriteSource()
        val service = SongListDetailService(YoutubeRemoteApi(), YoutubeSongHelper(dao))
        // The server's book info is taken into Room before anything is imported.
        dao.sync { SelroVexImportContinuation(repository, userId, repository.api.getSelroVexInfo(userId))() }
        repeat(3) { repository.importSelroVex(userId, "https://youtu.be/song00$it", emptyList()) }
        repository.addSongGroup(userId, "Road trip")
        repository.addSongGroup(userId, "Party")
        // Book ids in the order observeSong lists them: the default book, Road trip, then Party.
        // The destructuring fails if there are fewer than three.
        val (main, trip, party) = dao.observeSongBooksOf(userId)
        val songs = service.getSongList(main, "0").songList
        assertEquals(3, songs.size)

        // With the flag false, only the listed song is copied, into both targets.
        assertTrue(service.copySongListDetail(userId, main, false, listOf(songs[0].songId), emptyList(), listOf(trip, party)).isSuccess)
        assertEquals(mapOf("My songs" to 3, "Road trip" to 1, "Party" to 1), serverCounts())
        // Everything but the first song moves to Party.
        assertTrue(service.moveSongListDetail(userId, main, true, emptyList(), listOf(songs[0].songId), listOf(party)).isSuccess)
        // With the flag true and songs[0] excluded, the other two move: My songs goes from 3 to 1,
        // and Party from 1 to 3.
        assertEquals(mapOf("My songs" to 1, "Road trip" to 1, "Party" to 3), serverCounts())
        // Two chosen songs go from Party.
        val chosen = service.getSongList(party, "0").songList.take(2).map { it.songId }
        // Deleting the two chosen songs takes Party from 3 to 1.
        assertTrue(service.deleteSongListDetail(userId, party, false, chosen, emptyList()).isSuccess)
        assertEquals(mapOf("My songs" to 1, "Road trip" to 1, "Party" to 1), serverCounts())
        // With the flag true and nothing excluded, Party is emptied from 1 to 0.
        assertTrue(service.deleteSongListDetail(userId, party, true, emptyList(), emptyList()).isSuccess)
        assertEquals(mapOf("My songs" to 1, "Road trip" to 1, "Party" to 0), serverCounts())
        assertEquals(listOf(1, 1, 0), listOf(main, trip, party).map { dao.searchFavorites(userId, it)?.count })
        // Only songs[0] remains in the default book, compared by its local id.
        assertEquals(listOf(songs[0].id), service.getSongList(main, "0").songList.map { it.id })

        // A failed call leaves Room as it was.
        assertFalse(service.deleteSongListDetail(userId, "gone", false, listOf(songs[0].songId), emptyList()).isSuccess)
        // The failed delete on the unknown book "gone" leaves the local count at 1.
        assertEquals(1, dao.searchFavorites(userId, main)?.count)
        // A book this phone no longer holds is left out of its counts; the others are counted.
        dao.updateTitle(userId, party)
        // Once updateTitle has run for Party, Room no longer returns a count for it. The copy
        // still raises Road trip from 1 to 2.
        assertTrue(service.copySongListDetail(userId, main, false, listOf(songs[0].songId), emptyList(), listOf(trip, party)).isSuccess)
        assertEquals(listOf(2, null), listOf(trip, party).map { dao.searchFavorites(userId, it)?.count })
    }

    @Test
    fun theSharesListShowsTheUsersSharesAndARemovedOneGoes() = runBlocking {
        // The shares list comes back in reverse of the order they were shared in. Removal takes
        // the share id, "yt-" plus the video id.
        val songs = SongServiceDelegate()
        backend.share(userId, "aaa111", "Blue Night (live)")
        backend.share(userId, "bbb222", "Night Train")
        assertEquals(listOf("Night Train", "Blue Night (live)"), songs.getYoutubeShareList(userId, 1, 20).list.map { it.title })
        assertEquals(0, songs.removeYoutubeShare(userId, "yt-bbb222").code)
        assertEquals(listOf("Blue Night (live)"), songs.getYoutubeShareList(userId, 1, 20).list.map { it.title })
    }

    /**
     * Takes the first list the flow emits and maps it to book ids.
     */
    private suspend fun app.favorite.data.FavoriteSource.observeSongBooksOf(user: String) = observeSong(user).first().map { it.id }
}
