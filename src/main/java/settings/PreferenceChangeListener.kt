/*
 * Keeps a Compose MutableState in step with one SharedPreferences key. When the named preference
 * file reports a change, the listener rereads that key through PreferenceHelper and writes the
 * result into the state, so composables reading it recompose.
 */
package settings

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.storage.PreferenceHelper as PreferencesHelper
import kotlin.reflect.KClass

class PreferenceChangeListener(
    val state: MutableState<String?>,
    val defaultValue: Any?,
    val key: String,
    val prefsName: String,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        prefs: SharedPreferences?,
        pref: String?,
    ) {
        // Changes to other keys in the same file are ignored, and a null key from the callback
        // never matches.
        if (key == pref) {
            // Read the changed value with the type held by the state
            val type: KClass<*> = String::class
            val value: Any? =
                when (type) {
                    Boolean::class -> {
                        PreferencesHelper.getInstance().getBoolean(prefsName, key, defaultValue as? Boolean ?: false)
                    }
                    Int::class -> {
                        PreferencesHelper.getInstance().getInt(defaultValue as? Int ?: 0, prefsName, key)
                    }
                    String::class -> {
                        PreferencesHelper.getInstance().getString(prefsName, key, defaultValue as? String)
                    }
                    else -> {
                        null
                    }
                }
            // Any value that is not a String, including a null read, is stored as null.
            state.value = value as? String
        }
    }
}
