package app.songlist

import android.os.Looper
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
import app.singer.SingerListScreen
import app.singer.SingerSongList
import app.storage.PreferenceHelper
import app.ui.category.CategoryList
import app.ui.category.SongTableContent
import app.viewmodel.PlaybackViewModel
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
    fun tearDown() = room.shutdown()

    private fun shows(vararg texts: String) = texts.forEach { text ->
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun gone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isEmpty() }

    private fun choose(song: String, action: String) {
        rule.onNodeWithText(song).performClick()
        rule.onNodeWithText(action).performClick()
    }

    @Test
    fun categoriesOpenTheirSongsAndSingersTheirs() {
        var category = -1
        rule.setContent { CategoryList(CategoryViewModel()) { category = it.id } }
        shows("Pop", "Rock", "Ballad")
        rule.onNodeWithText("Rock").performClick()
        assertEquals(2, category)
    }
}
