package app.ui.route

import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.withComponentActivity
import com.melvozo.hikara_remote_controller.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.PreferenceStore
import android.os.Looper
import androidx.compose.ui.test.hasText
import app.core.ProfileStore
import app.storage.PreferenceHelper
import backend.Backend
import com.google.gson.Gson
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.test.core.app.ActivityScenario
import com.melvozo.hikararemotecontroller.activity.ComposeActivity
import org.junit.Assert.assertEquals

/** Pages the single-route activity and the song table show: the internal settings list, the about page, the play records. */
@RunWith(RobolectricTestRunner::class)
class RoutePagesTest {
    /**
     * Not annotated itself: it takes effect only through chain, which is built from it.
     */
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun internalSettingsOpenTheInternalPageThroughItsWebRoute() {
        rule.setContent {
            val navController = rememberNavController()
            // The start destination is the settings list; the web destination's {url} and {assets}
            // take whatever the clicked row navigates with.
            NavHost(navController, "internal_setting") {
                composable("internal_setting") { ControllerComposable(navController)() }
                // The web route's arguments, read as the web destination reads them.
                composable("web/{url}/{assets}") {
                    // Shows the decoded url and the assets flag separated by one space, so the
                    // assertion below can check both at once.
                    Text(PreferenceStore.decodeUrl(it.arguments!!.getString("url")!!) + " " + it.arguments!!.getString("assets"))
                }
            }
        }
        rule.onNodeWithText(context.getString(R.string.internal_setting_04)).assertExists()
        // The click must navigate to the web route. For example, url "internal.html" and assets
        // "true" give the text "internal.html true".
        rule.onNodeWithText(context.getString(R.string.internal_setting_05)).performClick()
        rule.onNodeWithText("internal.html true").assertExists()
    }

    @Test
    fun aboutPageShowsTheAppsMessage() {
        rule.setContent { AboutScreen() }
        rule.onNodeWithText(context.getString(R.string.setting_about_me)).assertExists()
        rule.onNodeWithText(context.getString(R.string.message_about_me)).assertExists()
    }

    @Test
    fun playRecordsPageListsTheSongsTheUserPlayed() {
        // The nanoTime suffix keeps the id distinct from users that earlier tests added to the
        // shared backend.
        val user = "u${System.nanoTime()}"
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", Backend.shared.url)
        Backend.shared.users += Backend.User(user, 0, "", "Ann", "").apply { played += listOf("1003", "1001") }
        // The stored profile's userId matches the seeded user, so the screen loads that user's
        // records.
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"$user","nickName":"Ann"}""", VisitorResult::class.java)))
        rule.setContent { RecordRouteScreen() }
        // waitUntil alone does not run Robolectric's paused main looper, so each poll idles it
        // first; the wait gives up after 10 s.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodes(hasText("Blue Night")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Summer Rain").assertExists()
        rule.onNodeWithText(context.getString(R.string.song_table_05)).assertExists()
    }

    @Test
    fun composeActivityShowsTheScreenOfTheRouteItIsStartedWith() {
        // Each route is paired with a title string its screen is expected to show.
        val titles = mapOf("internal_setting" to R.string.internal_setting_04, "about_me" to R.string.setting_about_me,
            "edit_user_name" to R.string.user_name, "clear_cache" to R.string.clear_cache)
        for ((route, title) in titles) {
            val scenario = ActivityScenario.launch<ComposeActivity>(Intent(context, ComposeActivity::class.java).putExtra("route", route))
            // Takes the first match because the title text may sit on more than one node, which
            // onNodeWithText would reject.
            rule.onAllNodesWithText(context.getString(title))[0].assertExists()
            if (route == "clear_cache") {
                // The page's row opens the app's system settings, where the cache is cleared.
                rule.onNode(hasText(context.getString(title)) and hasClickAction()).performClick()
                scenario.onActivity {
                    // The shadow records the intent the row tried to start instead of opening
                    // settings.
                    val started = shadowOf(it).nextStartedActivity
                    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:" + it.packageName, started.action to started.dataString)
                }
            }
            // Closes each activity before the next route is launched.
            scenario.close()
        }
    }
}
