/*
 * Robolectric tests that drive the YouTube song-list view models against the shared `Backend` and
 * a Room database. Before each test, the base URL preference is pointed at the backend and a
 * profile for a fresh user is saved. Each test then seeds books, songs or shares on the backend
 * and builds a view model. It pumps the main looper and the compose rule until the expected items
 * appear, then checks the backend's state, the paged list and the counts against each other.
 */
package app.youtube

import android.content.Context
import android.os.Looper
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.ProfileStore
import app.songlist.SongAction
import app.songlist2.SelroVexImportContinuation
import app.songlist2.SongListDetailService
import app.songlist2.YoutubeSelroVexRepository
import app.songlist2.YoutubeSongHelper
import app.storage.PreferenceHelper
import app.await
import app.withComponentActivity
import backend.Backend
import com.google.gson.Gson
import com.melvozo.data.db.HiKaraRoomDatabase
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.MelteDexViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YoutubeListsTest {
    /**
     * This compose rule is not annotated itself; JUnit only reaches it through `chain`, which is
     * built from it.
     */
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend.shared
    /**
     * `nanoTime` gives each test instance its own user, so books and shares seeded on the shared
     * backend by one test do not show up in another.
     */
    private val userId = "ytl-${System.nanoTime()}"
    /**
     * This is the same database file name the app uses; it is closed in `close` after each test.
     */
    private val db = Room.databaseBuilder(app, HiKaraRoomDatabase::class.java, "hikara.db").build()

    @Before
    fun signIn() {
        // The base URL must be stored before any `YoutubeRemoteApi` is created, so that API calls
        // reach this backend.
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", backend.url)
        backend.offline = false
        // The profile's user id comes from JSON parsed into `VisitorResult`, and it matches
        // `userId` above.
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"$userId","nickName":"Ann"}""", VisitorResult::class.java)))
    }

    @After
    fun close() = db.close()

    /**
     * Polls up to 1000 times, idling the main looper and the compose rule before each check and
     * sleeping 5 ms between checks. If the condition never holds, it throws instead of hanging.
     */
    private fun until(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            if (condition()) return
            Thread.sleep(5)
        }
        error("never came true")
    }

    /**
     * Two `YoutubeRemoteApi` instances are built here, but both services share one DAO. The view
     * model finds the book through the `id` saved-state key.
     */
    private fun songsOf(book: Backend.Book) = db.favoriteSource().let { dao ->
        YoutubeSongListViewModel(SavedStateHandle(mapOf("id" to book.id)),
            SongListDetailService(YoutubeRemoteApi(), YoutubeSongHelper(dao)), YoutubeSelroVexRepository(YoutubeRemoteApi(), dao, YoutubeSongHelper(dao)))
    }

    @Test
    fun theSongsOfABookAreListedPageByPage() {
        // `single()` also asserts that a new user starts with exactly one book on the backend.
        val book = backend.booksOf(userId).single()
        repeat(25) { book.songs += Backend.YtSong("s-$userId-$it", "yt-v$it", "v$it", "Song $it", "2024-05-01") }
        val vm = songsOf(book)
        val adapter = vm.pagingAdapter
        // With 25 songs seeded, the first load is expected to stop at 20, yet the info count
        // already reports all 25.
        until { adapter.pagedItems.size == 20 }
        assertEquals(25, vm.infoFlow.value!!.allNum)
        // Scrolling to the end asks for the next page, which starts after the last song shown.
        adapter.refreshChannel.trySend(false)
        until { adapter.pagedItems.size == 25 }
        assertEquals((0 until 25).map { "Song $it" }, adapter.pagedItems.map { it.songName })
        // After 20 + 5 songs, the second page is short, so paging marks the end.
        assertEquals(true, adapter.endReached)
    }

    @Test
    fun theSharesListShowsTheServersSharesAndARemovedOneGoes() {
        backend.share(userId, "aaa111", "First share")
        backend.share(userId, "bbb222", "Second share")
        val vm = MelteDexViewModel()
        var shown = emptyList<SongInfo>()
        // The paging flow is collected inside the composition, and each recomposition copies the
        // loaded items into `shown`. The `Text` keeps those items part of the UI.
        rule.setContent { vm.pagingFlow.collectAsLazyPagingItems().itemSnapshotList.items.also { shown = it }.let { Text(it.joinToString { s -> s.songName }) } }
        // The share made last is listed first.
        until { shown.map { it.songName } == listOf("Second share", "First share") }
        assertEquals(false, vm.emptyState.value)

        // The action named `RenameSong` is what removes the share in this flow.
        vm.onSongAction(shown.first(), SongAction.RenameSong)
        until { shown.map { it.songName } == listOf("First share") }
        // The server keeps only the other share, stored with its song id prefixed by `yt-`.
        assertEquals(listOf("yt-aaa111"), backend.shares[userId]!!.map { it.songId })
    }

    @Test
    fun aSongDeletedFromABookLeavesTheServersBookTheListAndTheCount() {
        val book = backend.booksOf(userId).single()
        repeat(3) { book.songs += Backend.YtSong("d-$userId-$it", "yt-d$it", "d$it", "Song $it", "2024-05-01") }
        // The books list has been shown, so Room holds the book, as in the app.
        val dao = db.favoriteSource()
        val books = YoutubeSelroVexRepository(YoutubeRemoteApi(), dao, YoutubeSongHelper(dao))
        // The book list is imported from the backend into Room inside `dao.sync` before the song
        // list opens.
        runBlocking { dao.sync { SelroVexImportContinuation(books, userId, books.api.getSelroVexInfo(userId))() } }
        val vm = songsOf(book)
        val adapter = vm.pagingAdapter
        // `takeIf` returns null until all three songs are paged in, so `await` keeps waiting.
        await { true.takeIf { adapter.pagedItems.size == 3 } }
        vm.onSongAction(adapter.pagedItems[1], SongAction.RenameSong)
        await { true.takeIf { adapter.pagedItems.size == 2 } }
        assertEquals(listOf("Song 0", "Song 2"), adapter.pagedItems.map { it.songName })
        assertEquals(listOf("Song 0", "Song 2"), book.songs.map { it.name })
        assertEquals(2, vm.infoFlow.value!!.allNum)
        // The book's count in Room drops from 3 to 2 along with the list.
        assertEquals(2, runBlocking { dao.searchFavorites(userId, book.id)?.count })
    }
}
