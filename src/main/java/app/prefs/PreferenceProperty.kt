package app.prefs

import app.storage.PrefKey
import app.storage.PreferenceHelper

/**
 * One app setting kept in the preference file "com.melvozo.hikara_remote_controller"; a property
 * delegated to it reads and writes that preference, with [default] when it is not stored.
 */
class PreferenceProperty<T>(key: String, private val default: T, private val type: Class<*>) :
    PrefKey("com.melvozo.hikara_remote_controller", key) {

    /**
     * type must be the boxed java.lang.Boolean class to read a Boolean; any other class reads a
     * String.
     */
    @Suppress("UNCHECKED_CAST")
    var value: T
        get() {
            val prefs = PreferenceHelper.getInstance()
            return when (type) {
                java.lang.Boolean::class.java -> prefs.getBoolean(fileName, key, default as Boolean)
                else -> prefs.getString(fileName, key, default as String?)
            } as T
        }
        set(value) {
            val prefs = PreferenceHelper.getInstance()
            // The setter picks by the runtime value, not by type. Non-Boolean values must be
            // String or null.
            when (value) {
                is Boolean -> prefs.putBoolean(fileName, key, value)
                else -> prefs.putString(fileName, key, value as String?)
            }
        }
}
