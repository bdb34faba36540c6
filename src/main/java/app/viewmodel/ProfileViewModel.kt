/*
 * Loads a profile from the server and publishes it with a loading flag through LiveData. It also
 * holds a Facebook CallbackManager, which is unregistered from LoginManager when the view model is
 * cleared. loadProfile ensures a device id is stored, then sends an encrypted type and id request.
 * The response goes through ResponseMapper, is replaced by the stream ProfileLoadCallback returns,
 * and is mapped by profile type for ProfileObserver.
 */
package app.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.core.ApiException
import app.network.ApiClient
import app.qrscan.AppSettings
import app.storage.PreferenceHelper
import app.support.ProfileTypeMapper
import app.util.ResponseMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.melvozo.hikararemotecontroller.HikaraApplication
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile

class ProfileViewModel : BaseViewModel() {
    val profile = MutableLiveData<Profile>()
    val loading = MutableLiveData<Boolean>()
    val callbackManager = CallbackManager.Factory.create()

    override fun onCleared() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    fun loadProfile(context: Context?, type: Profile.TYPE, id: String?, name: String?, uri: Uri?) {
        if (context == null) return
        // A missing or empty stored device_id is replaced by a newly generated one, which is saved
        // so later calls reuse it.
        val deviceId = PreferenceHelper.getInstance()
            .getString("com.melvozo.hikara_remote_controller", "device_id", "").orEmpty().let {
                it.ifEmpty {
                    val prefs = PreferenceHelper.getInstance()
                    HikaraApplication.generateDeviceId(context).apply {
                        prefs.putString("com.melvozo.hikara_remote_controller", "device_id", this)
                    }
                }
            }
        // id is inserted by string template, so a null id is sent as the text "null".
        val request = ApiClient.profileService.getProfile(
            ApiClient.encryptToRequestBody("type=${type.value}&id=$id")
        )
        val responseMapper = ResponseMapper(3)
        val loaded = ApiClient.applyDefaults(request.map(responseMapper))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(ProfileLoadCallback(uri, type, context, deviceId, id, this, name))
        val profileMapper = ProfileTypeMapper(3, type)
        loaded.map(profileMapper).subscribe(ProfileObserver(this))
    }

    /**
     * Visitor sign-in: the device id is the visitor's id, with the chosen name and avatar.
     */
    fun updateProfile(avatar: Avatar, name: String) =
        loadProfile(PreferenceHelper.getContext(), Profile.TYPE.VISITOR, AppSettings.deviceId, name, Uri.parse(avatar.path))

    /**
     * Uses postValue, so it may be called from a background thread; it posts an error Profile and
     * clears the loading flag.
     */
    fun onProfileLoaded(error: ApiException) {
        profile.postValue(Profile(error))
        loading.postValue(false)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
