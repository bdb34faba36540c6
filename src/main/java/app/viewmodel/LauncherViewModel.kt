/*
 * Fetches the auxiliary message for the current app version and exposes outcomes through the
 * result LiveData. The companion field cachedMessage is shared by all instances and holds the
 * message last applied by AuxiliaryMessageHandler, which loading returns when a fetch fails.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.coroutines.suspendAwait
import app.network.ApiClient
import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.network.beans.AuxiliaryMessage
import com.melvozo.hikararemotecontroller.network.beans.Result
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LauncherViewModel : BaseViewModel() {
    @JvmField
    val result = MutableLiveData<Result>()

    /**
     * Suspends until the request emits. On any Exception it returns cachedMessage when one is set,
     * and otherwise rethrows the original error.
     */
    suspend fun loading(): AuxiliaryMessage {
        return try {
            ApiClient.applyDefaults(
                ApiClient.baseService.getAuxiliaryMessage(AppSettings.appVersion, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            ).suspendAwait()
        } catch (e: java.lang.Exception) {
            // Fall back to the last received message, if any
            cachedMessage ?: throw e
        }
    }

    companion object {
        @JvmField
        var cachedMessage: AuxiliaryMessage? = null
    }
}
