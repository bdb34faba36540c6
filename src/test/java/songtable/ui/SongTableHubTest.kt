/*
 * Drives the song table hub and the share-count handler under Robolectric against Backend.shared,
 * signed in as a user whose id is new on each run. View models are made through vm, which keeps
 * them in a local ViewModelStore that is cleared after each test. The first test checks the
 * new-share badge, the tile callbacks, and the switch from the library list to the YouTube list.
 * The second checks that only a positive share count makes the backend record a digest request for
 * the user.
 */
package songtable.ui

import app.core.AppComponent
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.await
import app.core.ProfileStore
import app.network.service.SongServiceDelegate
import app.storage.PreferenceHelper
import app.viewmodel.ShareCountHandler
import app.withComponentActivity
import backend.Backend
import com.google.gson.Gson
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.network.beans.YoutubeShareCountResult
import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongTableHubTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend.shared
    /**
     * The shared backend outlives each test, so a fresh id keeps shares and digests from other
     * tests out of this test's counts.
     */
    private val user = "hub-${System.nanoTime()}"
    private val store = ViewModelStore()

    @Before
    fun signIn() {
        // Points the app's requests at the backend's URL before any view model is made.
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", backend.url)
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"$user","nickName":"Ann"}""", VisitorResult::class.java)))
    }

    @After
    fun clear() = store.clear()

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : ViewModel> vm(crossinline make: () -> T): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>) = make() as V
    })[T::class.java]

    /**
     * await repeats the block until it gives a non-null value. Each try lets Compose settle, and
     * the block yields true only once some node shows the text.
     */
    private fun shows(text: String) = await { rule.waitForIdle(); true.takeIf { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() } }

    @Test
    fun theHubBadgesNewSharesItsTilesOpenTheirScreensAndItsTabsTurnFromLibraryToYoutube() {
        backend.share(user, "aaa111", "First share")
        backend.share(user, "bbb222", "Second share")
        val opened = mutableListOf<String>()
        val hub = vm { SongTableViewModel(SongServiceDelegate()) }
        rule.setContent {
            SongTableScreen(viewModel = hub, onFirstAction = { opened += "categories" }, onSecondAction = { opened += "singers" },
                onThirdAction = { opened += "favourites" }, onFourthAction = { opened += "history" },
                onFifthAction = { opened += "youtube_share" }, onSearch = { opened += it })
        }
        // The badge shows the two shares made above.
        shows("2")
        assertEquals(2, hub.uiState.value.newYoutubeShareCount)
        // The library list shows first: Blue Night is there, and Sky Walk, from the YouTube list,
        // is not.
        shows("Blue Night")
        rule.onNodeWithText("Sky Walk").assertDoesNotExist()

        // The resource ids are not in numeric order. The order of opened below shows which tile
        // maps to which callback.
        listOf(R.string.song_table_03, R.string.song_table_02, R.string.song_table_04, R.string.song_table_05, R.string.song_table_06)
            .forEach { rule.onNodeWithText(app.getString(it)).performClick() }
        assertEquals(listOf("categories", "singers", "favourites", "history", "youtube_share"), opened)

        // Tapping the song_table_09 tab swaps the two lists.
        rule.onNodeWithText(app.getString(R.string.song_table_09)).performClick()
        shows("Sky Walk")
        rule.onNodeWithText("Blue Night").assertDoesNotExist()
    }

    @Test
    fun aPositiveShareCountMakesTheHubAskForItsDigestAndZeroDoesNot() {
        val main = vm { MainViewModel(SongServiceDelegate(), AppComponent.get(app).repository.get()) }
        // The hub is made as well, so that it exists in the store when the handler runs.
        vm { SongTableViewModel(SongServiceDelegate()) }
        rule.waitForIdle()
        // A zero count comes first, and the final assertion shows it added no request.
        ShareCountHandler(main)(YoutubeShareCountResult(count = 0))
        ShareCountHandler(main)(YoutubeShareCountResult(count = 3))
        // Filters by user, since digests from other tests stay in the shared list.
        await { rule.waitForIdle(); backend.digests.filter { it == user }.takeIf { it.isNotEmpty() } }
        // One more settle, so that a late second request would appear before the exact check.
        rule.waitForIdle()
        assertEquals(listOf(user), backend.digests.filter { it == user })
    }
}
