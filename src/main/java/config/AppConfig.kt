package config

import app.remote.ServerUrls
import app.storage.PreferenceHelper

/** The values the internal settings screen shows: the app's version and the server it talks to. */
object AppConfig {
    fun internalSetting02Value(): String? = PreferenceHelper.getContext().let {
        // versionName may be null, hence String?.
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    }

    fun internalSetting03Value(): String? = ServerUrls.baseUrl

    /**
     * Read afresh on every access.
     */
    val initialValue: String? get() = internalSetting02Value()
}
