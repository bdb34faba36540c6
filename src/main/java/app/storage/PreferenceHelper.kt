/*
 * Reads and writes preferences by file name and key: each call resolves the context in contextRef,
 * opens that file in private mode and works on it directly. contextRef and converter are set from
 * outside before use, and until a live context is set every call fails in getContext. Writes use
 * apply, so the in-memory value changes at once and the file is written later.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.remote.ValueConverter
import java.lang.ref.WeakReference
import java.net.URLDecoder

/**
 * Reads and writes the app's SharedPreferences files. The application hands it a weak context
 * and the JSON converter when it starts.
 */
object PreferenceHelper {
    @JvmField
    var contextRef: WeakReference<Context>? = null

    @JvmField
    var converter: ValueConverter? = null

    @JvmStatic
    fun getInstance() = this

    /**
     * Throws IllegalStateException both when no reference was set and when the context behind it
     * has been collected.
     */
    fun getContext(): Context = contextRef?.get() ?: error("PreferenceHelper has no context")

    private fun prefs(file: String): SharedPreferences = getContext().getSharedPreferences(file, Context.MODE_PRIVATE)

    fun getString(file: String, key: String, defValue: String?): String? = prefs(file).getString(key, defValue)

    fun putString(file: String, key: String, value: String?) = prefs(file).edit().putString(key, value).apply()

    fun getBoolean(file: String, key: String, defValue: Boolean): Boolean = prefs(file).getBoolean(key, defValue)

    fun putBoolean(file: String, key: String, value: Boolean) = prefs(file).edit().putBoolean(key, value).apply()

    /**
     * Takes the default first, unlike getString and getBoolean.
     */
    fun getInt(defValue: Int, file: String, key: String): Int = prefs(file).getInt(key, defValue)

    fun registerListener(file: String, listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs(file).registerOnSharedPreferenceChangeListener(listener)

    fun unregisterListener(file: String, listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs(file).unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * Turns %XX escapes into UTF-8 text and '+' into a space, so "a%20b+c" becomes "a b c"; a
     * malformed escape throws IllegalArgumentException.
     */
    @JvmStatic
    fun decode(value: String): String = URLDecoder.decode(value, "UTF-8")
}
