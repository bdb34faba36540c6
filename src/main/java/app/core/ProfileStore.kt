package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.qrscan.AppSettings
import app.storage.PreferenceHelper
import app.toast.showCorrectToast
import com.facebook.login.LoginManager
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in profile, kept as JSON in the app's preference file; null when signed out.
 */
object ProfileStore {
    private const val FILE = "com.melvozo.hikara_remote_controller"
    private const val KEY = "profile"

    /**
     * Lazy: the first use seeds the flow from storage, and saveProfile keeps it current after
     * that.
     */
    private val profileFlow by lazy { MutableStateFlow(loadProfile()) }

    /**
     * Reads storage on every call, not the flow. Returns null when no profile is stored.
     */
    @JvmStatic
    fun loadProfile(): Profile? = PreferenceHelper.getString(FILE, KEY, null)
        ?.let { PreferenceHelper.converter!!.fromJson(it, Profile::class.java) }

    @JvmStatic
    fun saveProfile(profile: Profile?) {
        PreferenceHelper.putString(FILE, KEY, profile?.let { PreferenceHelper.converter!!.toJson(it) })
        // Storage is written before the flow is updated. A collector that reloads the profile then
        // sees the new value.
        profileFlow.value = profile
    }

    fun asFlow(): Flow<Profile?> = profileFlow

    /** The current profile as Compose state, updated on every save. */
    @Composable
    fun observeAsState(): State<Profile?> = profileFlow.collectAsState()

    /**
     * Signs out as app.qrscan.Navigator.logout does: forgets the room and the stored profile, signs
     * out of Facebook and says so. (Going back to the controller page is left to that Navigator.)
     */
    fun logout(context: Context) {
        // Sign-out always clears the room id and the stored profile, even when no one is signed
        // in.
        AppSettings.roomId = null
        saveProfile(null)
        LoginManager.getInstance().logOut()
        context.showCorrectToast(R.string.logout_success)
    }
}
