package app.remote

import com.google.gson.Gson

/**
 * Turns values into JSON text and back with the app's Gson.
 */
class ValueConverter(val gson: Gson) {
    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(text: String, type: Class<T>): T = gson.fromJson(text, type)

    fun <T> parse(text: String, type: Class<T>): T = fromJson(text, type)
}
