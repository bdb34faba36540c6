package app.viewmodel

import androidx.lifecycle.x_2
import app.coroutines.suspendAwait
import app.network.ApiClient
import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.network.beans.AuxiliaryMessage
import com.melvozo.hikararemotecontroller.network.beans.Result

class LauncherViewModel : BaseViewModel() {
    val result = x_2<Result>()

    /**
     * Requests the auxiliary message for the current app version with argument 2.
     */
    suspend fun loading(): AuxiliaryMessage {
        return try {
            ApiClient.applyDefaults(
                ApiClient.baseService.getAuxiliaryMessage(AppSettings.appVersion, 2)
                    .e(pd.a_2.a)
                    .c(zc.b_2.a())
            ).suspendAwait()
        } catch (e: java.lang.Exception) {
            // Fall back to the last received message, if any
            cachedMessage ?: throw e
        }
    }

    companion object {
        /**
         * Shared by every instance, so a later screen can fall back on an earlier success.
         */
        @JvmField
        var cachedMessage: AuxiliaryMessage? = null
    }
}
