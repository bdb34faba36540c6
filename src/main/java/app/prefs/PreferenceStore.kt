@file:JvmName("PreferenceStore")

package app.prefs

import app.common.setValue
import kotlin.reflect.KProperty

/** Writes a setting from Java, as a delegated property's setter does. */
fun <T> setValue(preference: PreferenceProperty<T>, property: KProperty<*>, value: T) {
    // The owner is passed as null, so the setter must not rely on it.
    preference.setValue(null, property, value)
}
