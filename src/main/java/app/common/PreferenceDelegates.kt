/*
 * Lets a PreferenceProperty back a Kotlin by-delegated property, reading and writing its value
 * field directly.
 */
package app.common

import app.prefs.PreferenceProperty
import kotlin.reflect.KProperty

operator fun <T> PreferenceProperty<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

operator fun <T> PreferenceProperty<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
