package app.remote

import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import java.math.BigInteger

/**
 * Turns values into JSON text and back with the app's Gson.
 */
class ValueConverter(val gson: Gson) {
    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(text: String, type: Class<T>): T = gson.fromJson(text, type)

    fun <T> fromJson(text: String, type: java.lang.reflect.Type): T = gson.fromJson(text, type)

    /**
     * Same as fromJson with a Class.
     */
    fun <T> parse(text: String, type: Class<T>): T = fromJson(text, type)

    companion object {
        /**
         * Reads a boxed number of the type asked for from a JSON number or a number written as a
         * string; an empty string reads as 0.
         */
        val numberAdapter = JsonDeserializer<Number> { json, type, _ ->
            val n = json.asString.trim().ifEmpty { "0" }.toBigDecimal()
            // Only boxed classes match here. Any other requested type gets the BigDecimal itself.
            when (type) {
                // The fraction is dropped, so "3.9" read as an Int gives 3. Text that is not a
                // number throws NumberFormatException.
                Int::class.javaObjectType -> n.toInt()
                Long::class.javaObjectType -> n.toLong()
                Short::class.javaObjectType -> n.toShort()
                Byte::class.javaObjectType -> n.toByte()
                Float::class.javaObjectType -> n.toFloat()
                Double::class.javaObjectType -> n.toDouble()
                BigInteger::class.java -> n.toBigInteger()
                else -> n
            }
        }
    }
}
