package app.songlist

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.db.appDatabase
import app.search.ui.SearchContent
import app.viewmodel.BaseViewModel
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.core.ProfileStore
import app.network.service.SongServiceDelegate
import app.qrscan.AppSettings
import app.favorite.ui.RemoveAllLambda
import app.singer.SingerListScreen
import app.singer.SongTableScreen
import songtable.ui.PagerPageContent
import app.singer.SingerSongList
import app.storage.PreferenceHelper
import app.ui.category.CategoryList
import app.ui.category.SongTableContent
import app.viewmodel.PlaybackViewModel
import app.viewmodel.StateHolder
import app.withComponentActivity
import backend.Backend
import com.google.gson.Gson
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.ui.songtable.MeiHuaSongListViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.category.CategorySongViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.category.CategoryViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.history.HistoryViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.myfavorite.MyFavoriteViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerSongViewModel
import com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerViewModel
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.RoomServer

@RunWith(RobolectricTestRunner::class)
class SongCatalogueTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)
    private val backend = Backend.shared
    private val room = RoomServer(setOf("1001"))
    private val user = "u${System.nanoTime()}"

    @Before
    fun signInAgainstTheStandIns() {
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", backend.url)
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "room_url", room.start())
        backend.users += Backend.User(user, 0, "", "Ann", "")
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"$user","nickName":"Ann"}""", VisitorResult::class.java)))
        AppSettings.roomId = null
    }

    @After
    fun tearDown() {
        store.clear()
        room.shutdown()
    }

    private val store = ViewModelStore()

    /** The view model as the app's factory makes it, cleared after the test. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : ViewModel> vm(crossinline make: () -> T): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>) = make() as V
    })[T::class.java]

    private fun shows(vararg texts: String) = texts.forEach { text ->
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun gone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    private fun choose(song: String, action: String) {
        rule.onNodeWithText(song).performClick()
        rule.onNodeWithText(action).performClick()
    }

    private var page by mutableStateOf(0)
    private var picked: Any? = null

    /** Shows the first screen; open(n) turns to the n-th, as the app's navigation would. */
    private fun screens(vararg screen: @Composable () -> Unit) = rule.setContent { screen[page]() }

    private fun open(next: Int, value: Any? = null) {
        picked = value
        page = next
    }

    private fun joinRoom(): StateHolder {
        val main = vm { MainViewModel(SongServiceDelegate(), app.core.AppComponent.get(androidx.test.core.app.ApplicationProvider.getApplicationContext()).repository.get()) }
        main.updateRoomId("1001")
        val holder = PlaybackViewModel.current()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); holder.connectionState.value == 2 }
        return holder
    }

    @Test
    fun categoriesAndSingersShowTheStandInsSongs() {
        screens({ CategoryList(vm { CategoryViewModel() }) { open(1, it.id) } },
            { SongTableContent("Rock", vm { CategorySongViewModel(SavedStateHandle(mapOf("tag" to picked))) }, {}, {}) })
        shows("Pop", "Ballad")
        rule.onNodeWithText("Rock").performClick()
        shows("Night Train", "Rain Dance")
        rule.onNodeWithText("Blue Night").assertDoesNotExist()
    }

    @Test
    fun theSingerMenuOpensTheSingersOfATypeAndTheirSongs() {
        screens({ SongTableScreen({}) { open(1, it) } },
            { SingerListScreen(vm { SingerViewModel(SavedStateHandle(mapOf("type" to picked))) }) { open(2, it) } },
            { SingerSongList(picked as String, vm { SingerSongViewModel(SavedStateHandle(mapOf("singer" to picked))) }, {}, {}) })
        shows("Type 1", "Type 3")
        rule.onNodeWithText("Type 2").performClick()
        shows("Aki", "Hot singers")
        rule.onNodeWithText("Ben").assertDoesNotExist()
        rule.onAllNodes(hasText("Aki"))[0].performClick()
        shows("Blue Night", "Summer Rain")
        rule.onNodeWithText("Night Train").assertDoesNotExist()
    }

    @Test
    fun anOrderedSongReachesTheRoomQueueAndThePlayHistory() {
        val holder = joinRoom()
        screens({ PagerPageContent({}, 0) }, { SongList(vm { HistoryViewModel() }) })
        shows("Blue Night", "Morning Light")
        choose("Blue Night", "Order")
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); holder.photosState.value.any { it.song?.songName == "Blue Night" } }
        assertEquals("1001", room.queue.single()["SongInfo"].asJsonObject["SongId"].asString)
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); backend.users.first { it.userId == user }.played.isNotEmpty() }
        rule.runOnIdle { open(1) }
        shows("Blue Night")
        rule.onNodeWithText("Morning Light").assertDoesNotExist()
    }

    @Test
    fun aSignedOutOrderWaitsForTheSignInThenReachesTheRoom() {
        joinRoom()
        val profile = ProfileStore.loadProfile()
        ProfileStore.saveProfile(null)
        screens({ PagerPageContent({}, 0) })
        shows("Blue Night")
        choose("Blue Night", "Order")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, room.queue.size)
        ProfileStore.saveProfile(profile)
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); room.queue.isNotEmpty() }
    }

    @Test
    fun favouritesAddedShowInMyFavouritesAndRemovingOrClearingEmptiesTheList() {
        val favourites = backend.users.first { it.userId == user }.favourites
        screens({ SongList(vm { MeiHuaSongListViewModel() }) }, { SongList(vm { MyFavoriteViewModel() }) })
        shows("Night Train")
        choose("Night Train", "Add to favorites")
        choose("Blue Night", "Add to favorites")
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); favourites.size == 2 }
        rule.runOnIdle { open(1) }
        shows("Night Train", "Blue Night")
        rule.onNodeWithText("Morning Light").assertDoesNotExist()
        choose("Night Train", "Remove from favorites")
        gone("Night Train")
        rule.onNodeWithText("Blue Night").assertExists()
        rule.runOnIdle { RemoveAllLambda(vm { MyFavoriteViewModel() }, mutableStateOf(true))() }
        gone("Blue Night")
        assertEquals(0, favourites.size)
    }

    @Test
    fun aSearchShowsTheMatchingSongsAndIsKeptInRecentSearches() {
        val messages = mutableListOf<Any?>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { BaseViewModel.tracker.messageChannel.collect { messages += it.value } }
        screens({ SearchContent(vm { SearchViewModel() }, {}, {}) })
        shows("Blue Night", "Aki")
        val box = rule.onNode(hasSetTextAction())
        box.performImeAction()
        assertEquals(listOf<Any?>(R.string.song_table_01), messages)
        job.cancel()
        box.performTextInput("Rain")
        box.performImeAction()
        shows("Summer Rain", "Rain Dance")
        rule.onNodeWithText("Blue Night").assertDoesNotExist()
        box.performTextClearance()
        shows("Rain")
        val history = appDatabase(ApplicationProvider.getApplicationContext()).songListSource()
        assertEquals(listOf("Rain"), runBlocking { history.observeFavorites().first() })
        rule.onNodeWithText("Clear all").performClick()
        gone("Rain")
    }
}
