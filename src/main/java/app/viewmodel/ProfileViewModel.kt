package app.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.x_2
import app.core.ApiException
import app.network.ApiClient
import app.prefs.PreferenceStore
import app.support.ProfileTypeMapper
import app.util.ResponseMapper
import com.melvozo.hikararemotecontroller.HikaraApplication
import com.melvozo.hikararemotecontroller.beans.Profile

class ProfileViewModel : BaseViewModel() {
    val profile = x_2<Profile>()
    val loading = x_2<Boolean>()
    val callbackManager = x7.d_2()

    /**
     * Removes the login callback from the manager so it is not held after this model is cleared.
     */
    override fun onCleared() {
        com.facebook.login.q_2.f.a()
        val callbackManager = callbackManager
        // Only the factory-made manager type supports this removal; any other type throws.
        if (callbackManager is x7.d_2) {
            callbackManager.a.remove(x7.d_2.c_2.Login.a())
        } else {
            throw h7.l_2("Unexpected CallbackManager, please use the provided Factory.")
        }
    }

    fun loadProfile(context: Context?, type: Profile.TYPE, id: String?, name: String?, uri: Uri?) {
        // Without a context nothing is loaded and no state changes.
        if (context == null) return
        val deviceId = PreferenceStore.getInstance()
            .getString("com.melvozo.hikara_remote_controller", "device_id", "").let {
                // On first use a device id is generated and stored, so later calls reuse the same
                // id.
                it.ifEmpty {
                    val prefs = PreferenceStore.getInstance()
                    HikaraApplication.generateDeviceId(context).apply {
                        prefs.putString("com.melvozo.hikara_remote_controller", "device_id", this)
                    }
                }
            }
        val request = ApiClient.profileService.getProfile(
            ApiClient.encryptToRequestBody("type=${type.value}&id=$id")
        )
        val responseMapper = ResponseMapper(3)
        val loaded = ApiClient.applyDefaults(jd.i_2(request, responseMapper))
            .e(pd.a_2.a)
            .c(zc.b_2.a())
            .b(ProfileLoadCallback(uri, type, context, deviceId, id, this, name))
        val profileMapper = ProfileTypeMapper(3, type)
        // The response is mapped by profile type before the observer sees it.
        jd.i_2(loaded, profileMapper).a(ProfileObserver(this))
    }

    /**
     * Publishes an error profile and clears the loading flag so the UI stops waiting.
     */
    fun onProfileLoaded(error: ApiException) {
        profile.j(Profile(error))
        loading.j(false)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
