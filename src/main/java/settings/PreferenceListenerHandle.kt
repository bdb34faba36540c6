/*
 * Cleanup half of PreferenceEffect: dispose() unregisters the listener from the preference file it
 * was registered on, so callbacks stop once the effect leaves composition.
 */
package settings

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult
import app.storage.PreferenceHelper as PreferencesHelper

class PreferenceListenerHandle(
    val prefsName: String,
    listener: PreferenceChangeListener,
) : DisposableEffectResult {
    val listener: SharedPreferences.OnSharedPreferenceChangeListener = listener

    override fun dispose() {
        PreferencesHelper.getInstance().unregisterListener(
            prefsName,
            listener,
        )
    }
}
