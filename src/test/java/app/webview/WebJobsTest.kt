/*
 * Runs WebActivity under Robolectric, started the way the app starts it.
 * Navigator.startWebActivity is called on a throwaway FragmentActivity, and ActivityScenario
 * launches the intent the shadow recorded. webView searches the window's views for the WebView.
 * command hands a built main-frame request to the shadow's WebViewClient, the same path a link
 * takes, and returns whether the client took the URL itself. Results are read from shadow records:
 * the last loaded URL, the evaluated JavaScript, the next started activity, settings and the toast
 * state.
 */
package app.webview

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import androidx.compose.ui.test.onAllNodesWithText
import com.melvozo.hikararemotecontroller.AppStarter
import stubs.RoomServer
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.await
import app.core.Navigator
import app.core.ProfileStore
import app.qrscan.AppSettings
import app.storage.PreferenceHelper
import app.toast.ToastControllerApi30
import backend.Backend
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.activity.MainActivity
import com.melvozo.hikararemotecontroller.activity.ScanActivity
import com.melvozo.hikararemotecontroller.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page (WebActivity) and the commands its pages send the app through the bridge. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    /**
     * No content is set; it finds Compose nodes in whichever activity is showing, here the page's
     * title.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the view itself when it is a WebView, otherwise searches the children depth-first in
     * order and gives the first found, or null when there is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /** Opens the page as the app does, through Navigator.startWebActivity. */
    private fun openWeb(title: String, url: String): ActivityScenario<WebActivity> {
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", Backend.shared.url)
        // setup() takes the host to resumed so it can start activities; it serves only as the
        // source of the intent.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Navigator.startWebActivity(host, false, title, url)
        // Launching the recorded intent keeps the extras exactly as Navigator set them.
        return ActivityScenario.launch(shadowOf(host).nextStartedActivity)
    }

    /** The page navigating to [url], as its links call the bridge. */
    private fun command(activity: Activity, url: String): Boolean {
        val view = activity.window.decorView.webView()!!
        // A user-initiated main-frame GET with no headers; only the URL varies between commands.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the URL and the WebView does not load it; every command
        // below expects true.
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request)
    }

    @Test
    fun webActivityOpensTheUrlAndTitleItIsStartedWith() {
        openWeb("Agreement", "http://portal.example/agreement.jsp").use { scenario ->
            scenario.onActivity { activity ->
                val view = await { activity.window.decorView.webView() }
                // The page must load exactly the URL passed to Navigator, unchanged.
                assertEquals("http://portal.example/agreement.jsp", shadowOf(view).lastLoadedUrl)
            }
            compose.onNodeWithText("Agreement").assertExists()
        }
    }

    /** From the app's start, a page's navigate|order_song_list brings the running main screen to the ordered-songs tab. */
    @Test
    fun aPagesNavigateCommandShowsThatTabOfTheMainScreen() {
        val rooms = RoomServer(setOf("1001"))
        AppStarter.standInsUp(rooms)
        try {
            // With the guide off, the main screen starts nothing else, so the next started
            // activity read below comes from the command.
            AppSettings.shouldShowGuide = false
            // The second of the pair is the launcher's next intent; !! fails the test if the
            // launcher opened nothing.
            val main = AppStarter.openMainController(AppStarter.launch().second!!)
            Navigator.startWebActivity(main.get(), false, "Portal", "http://portal.example/")
            ActivityScenario.launch<WebActivity>(shadowOf(main.get()).nextStartedActivity).use { it.onActivity { web ->
                await { web.window.decorView.webView() }
                // Fields are separated by pipes: the command, then the route, then one more value.
                assertTrue(command(web, "http://navigate|order_song_list|1"))
            } }
            // The started intent is read from the application's shadow.
            val intent = shadowOf(app).nextStartedActivity
            // CLEAR_TOP reaches the running main screen only when its launch mode is singleTop;
            // otherwise the system finishes it and starts a new one with the intent.
            val info = app.packageManager.getActivityInfo(intent.component!!, 0)
            val shown = if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) main.newIntent(intent).get()
                else { main.pause().stop().destroy(); AppStarter.openMain(intent) }
            // Page 2 is the ordered-songs tab, the third in the tab order controller, song_table,
            // order_song_list.
            compose.waitUntil(10_000) { AppStarter.mainViewModel(shown).currentPage.value == 2 }
            // The tab is expected to show its title once composed.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.order_song_list_01)).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            AppStarter.closeMain()
            rooms.shutdown()
        }
    }

    @Test
    fun bridgeCommandsDoWhatTheirHandlersDo() {
        // Starts with no stored profile, the state the client_info reply below is expected for.
        ProfileStore.saveProfile(null)
        openWeb("Portal", "http://portal.example/").use { it.onActivity { activity ->
            await { activity.window.decorView.webView() }
            assertTrue(command(activity, "http://client_info"))
            // The reply is expected to reach the page by evaluating its notify_client_info
            // function.
            assertEquals("javascript:notify_client_info('28|0')", shadowOf(activity.window.decorView.webView()!!).lastEvaluatedJavascript)

            assertTrue(command(activity, "http://show_webview|portal.example/song_table"))
            // Each read takes one intent off the recorded queue, so each command's check sees only
            // the start that command made.
            val web = shadowOf(app).nextStartedActivity
            assertEquals(WebActivity::class.java.name to "http://portal.example/song_table", web.component!!.className to web.getStringExtra("url"))

            assertTrue(command(activity, "http://navigate|song_table|1"))
            val main = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name to "song_table", main.component!!.className to main.getStringExtra("destination"))

            // Set first so that the logout's clearing of roomId can be seen.
            AppSettings.roomId = "1001"
            assertTrue(command(activity, "http://loginOut"))
            assertNull(AppSettings.roomId)
            // After logout the main screen should be started on its controller destination.
            assertEquals("controller", shadowOf(app).nextStartedActivity.getStringExtra("destination"))
            assertEquals(app.getString(R.string.logout_success), ToastControllerApi30.stateHolder.value!!.text.toString())

            assertTrue(command(activity, "http://open_qrcode_scanner"))
            assertEquals(ScanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            // The scanner command is also expected to finish the page itself.
            assertTrue(activity.isFinishing)
        } }
    }
}
