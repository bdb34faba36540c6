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

/** The settings pages the single-route activity shows: the internal settings list and the about page. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun internalSettingsOpenTheInternalPageThroughItsWebRoute() {
        rule.setContent {
            val navController = rememberNavController()
            NavHost(navController, "internal_setting") {
                composable("internal_setting") { ControllerComposable(navController)() }
                // The web route's arguments, read as the web destination reads them.
                composable("web/{url}/{assets}") {
                    Text(PreferenceStore.decodeUrl(it.arguments!!.getString("url")!!) + " " + it.arguments!!.getString("assets"))
                }
            }
        }
        rule.onNodeWithText(context.getString(R.string.internal_setting_04)).assertExists()
        rule.onNodeWithText(context.getString(R.string.internal_setting_05)).performClick()
        rule.onNodeWithText("internal.html true").assertExists()
    }

    @Test
    fun aboutPageShowsTheAppsMessage() {
        rule.setContent { AboutScreen() }
        rule.onNodeWithText(context.getString(R.string.setting_about_me)).assertExists()
        rule.onNodeWithText(context.getString(R.string.message_about_me)).assertExists()
    }
}
