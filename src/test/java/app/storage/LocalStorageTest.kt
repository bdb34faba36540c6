/*
 * Checks local storage in the app's SharedPreferences file. AppSettings properties read and write
 * their own keys, PreferenceEffect copies interactiveEffectName into a state until it is disposed,
 * and ProfileStore saves, reloads and logs out a profile. The tests write raw keys and then read
 * them back through the settings. They also check that saving a profile sets AppSettings.profileId
 * and the store's flow, and that logout clears all three.
 */
package app.storage

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.core.ProfileStore
import app.qrscan.AppSettings
import com.google.gson.Gson
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.PreferenceEffect

@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = app.getSharedPreferences("com.melvozo.hikara_remote_controller", Context.MODE_PRIVATE)

    @Test
    fun aPreferenceWrittenUnderItsKeyIsReadThroughTheSetting() {
        assertEquals(true, AppSettings.shouldShowGuide)
        assertEquals("None", AppSettings.interactiveEffectName)
        // commit writes at once, so the next read sees show_guide and room-id through
        // shouldShowGuide and roomId.
        prefs.edit().putBoolean("show_guide", false).putString("room-id", "R7").commit()
        assertEquals(false, AppSettings.shouldShowGuide)
        assertEquals("R7", AppSettings.roomId)
        AppSettings.youtubeTeachUrl = "http://teach"
        // Writing the property stores it under youtube_teach_url in the same file.
        assertEquals("http://teach", prefs.getString("youtube_teach_url", null))
    }

    @Test
    fun theSettingsEffectFollowsTheInteractiveEffectUntilDisposed() {
        val state = mutableStateOf<String?>(null)
        // Invoking the effect with a scope starts it following the preference and returns the
        // handle used to stop it.
        val handle = PreferenceEffect(state).invoke(DisposableEffectScope())
        AppSettings.interactiveEffectName = "Fireworks"
        // The main looper is idled before each check, so any update posted to the main thread has
        // already run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Fireworks", state.value)
        handle.dispose()
        AppSettings.interactiveEffectName = "Snow"
        shadowOf(Looper.getMainLooper()).idle()
        // After dispose, a new value no longer reaches the state, which keeps the value it had.
        assertEquals("Fireworks", state.value)
    }

    @Test
    fun theStoredProfileSurvivesANewReadAndLogoutClearsIt() = runBlocking {
        val visitor = Gson().fromJson("""{"userId":"u1","nickName":"Ann"}""", VisitorResult::class.java)
        ProfileStore.saveProfile(Profile(null as Avatar?, visitor))
        val read = ProfileStore.loadProfile()!!
        assertEquals("u1" to "Ann", read.userId to read.name)
        assertEquals(Profile.TYPE.VISITOR, read.type)
        // Saving the profile also sets AppSettings.profileId and the store's flow.
        assertEquals("u1", AppSettings.profileId)
        assertEquals("u1", ProfileStore.asFlow().first()?.userId)

        // Logout clears the stored profile, the profile id and the flow's current value.
        ProfileStore.logout(app)
        assertNull(ProfileStore.loadProfile())
        assertNull(AppSettings.profileId)
        assertNull(ProfileStore.asFlow().first())
    }
}
