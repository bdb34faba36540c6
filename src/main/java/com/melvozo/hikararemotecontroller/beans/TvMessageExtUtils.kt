/*
 * Deserializes TvMessageExt by reading the integer "type" field and looking up its concrete
 * subclass in the registry. Any failure along the way produces TvMessageExtUnknown instead of an
 * exception. The lazily built gson registers this object for TvMessageExt, so gson.fromJson with
 * that type goes through deserialize.
 */
package com.melvozo.hikararemotecontroller.beans

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

object TvMessageExtUtils : JsonDeserializer<TvMessageExt> {

    private val registry: TvMessageExtClassRegistry by lazy {
        TvMessageExtClassRegistry()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TvMessageExt {
        when (json) {
            is JsonPrimitive -> {
                // A string primitive is treated as JSON text and parsed again with gson, which
                // calls back into this method with the parsed object. Malformed text gives
                // Unknown.
                return runCatching {
                    gson.fromJson(json.asString, TvMessageExt::class.java)
                }.getOrNull() ?: TvMessageExtUnknown
            }

            is JsonObject -> {
                // A null context or a missing "type" key gives Unknown.
                val jsonObject = json.asJsonObject.takeIf {
                    context != null && it.has(key)
                } ?: return TvMessageExtUnknown

                // A "type" value that is not an integer, such as "abc", gives Unknown.
                val typeOfId = runCatching {
                    jsonObject
                        .get(key)
                        .asInt
                }.getOrNull() ?: return TvMessageExtUnknown

                // Ids with no registered class, such as 0 or 3, give Unknown.
                val type = registry
                    .typeOfClasses[typeOfId]
                    ?: return TvMessageExtUnknown

                // 用上下文所属的 Gson 按具体类型反序列化
                return runCatching {
                    // The context deserializes into the concrete subclass. A type adapter
                    // registered for TvMessageExt matches only that exact type, so this call does
                    // not come back into this method.
                    context
                        ?.deserialize<TvMessageExt>(json, type.java)
                }.getOrNull() ?: TvMessageExtUnknown
            }

            else -> return TvMessageExtUnknown
        }
    }

    // 为 TvMessageExt 注册本反序列化器
    val gson by lazy {
        // registerTypeAdapter checks which Gson interfaces the instance implements.
        val gsonBuilder = GsonBuilder()
        val self: Any = this

        // Registering for TvMessageExt::class.java matches only the base type, so subclasses are
        // built by Gson's reflection.
        gsonBuilder.registerTypeAdapter(TvMessageExt::class.java, self)
        gsonBuilder.create()
    }

    private const val key = "type"
}
