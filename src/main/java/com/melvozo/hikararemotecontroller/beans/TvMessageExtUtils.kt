package com.melvozo.hikararemotecontroller.beans

import za.e_2
import za.m_2
import za.p_2

import wa.k_2
import wa.l_2
import wa.n_2
import wa.o_2
import wa.r_2
import wa.t_2
import wa.u_2
import wa.y_2

object TvMessageExtUtils : n_2<TvMessageExt> {

    private val registry: TvMessageExtClassRegistry by lazy {
        TvMessageExtClassRegistry()
    }

    override fun a(
        json: o_2?,
        context: m_2.a_2?
    ): TvMessageExt {
        // Never throws to the caller; every path that fails returns TvMessageExtUnknown.
        when (json) {
            is t_2 -> {
                // A primitive string is parsed again as JSON through this object's own gson, so it
                // goes through this deserializer once more; any failure becomes Unknown.
                return runCatching {
                    gson.c(json.g(), TvMessageExt::class.java)
                }.getOrNull() ?: TvMessageExtUnknown
            }

            is r_2 -> {
                // Needs the context to deserialise the concrete class, and needs the "type" key to
                // choose it.
                val jsonObject = json.c().takeIf {
                    context != null && it.O.containsKey(key)
                } ?: return TvMessageExtUnknown

                val typeOfId = jsonObject
                    .O
                    .get(key)
                    .a()

                // A type id that is not registered, including 0, gives Unknown rather than an
                // error.
                val type = registry
                    .typeOfClasses[typeOfId]
                    ?: return TvMessageExtUnknown

                // 用上下文所属的 Gson 按具体类型反序列化
                return context?.`this$0`
                    ?.c
                    ?.b<TvMessageExt>(e_2(json), type.java)
                    ?: TvMessageExtUnknown
            }

            else -> return TvMessageExtUnknown
        }
    }

    // 为 TvMessageExt 注册本反序列化器
    val gson by lazy {
        // The instance is typed as Any so the interface checks below are not settled at compile
        // time.
        val gsonBuilder = k_2()
        val self: Any = this

        androidx.compose.ui.platform.u_2.o(
            self is u_2<*>
                    || self is n_2<*>
                    || self is l_2<*>
                    || self is y_2<*>
        )

        if (self is l_2<*>) {
            @Suppress("UNCHECKED_CAST")
            val instanceCreator = self as l_2<TvMessageExt>
            gsonBuilder.d.put(TvMessageExt::class.java, instanceCreator)
        }
        // Registers this object for the exact type TvMessageExt only; subclasses are then
        // deserialised with their default adapters, which avoids recursion.
        if (self is u_2<*> || self is n_2<*>) {
            val typeToken = cb.a_2<TvMessageExt>(TvMessageExt::class.java)
            val isTypeExactly = typeToken.b == typeToken.a
            val typeAdapterFactory = m_2.b_2(self, typeToken, isTypeExactly, null)
            gsonBuilder.e.add(typeAdapterFactory)
        }
        if (self is y_2<*>) {
            @Suppress("UNCHECKED_CAST")
            val typeAdapter = self as y_2<TvMessageExt>
            val typeToken = cb.a_2<TvMessageExt>(TvMessageExt::class.java)
            val typeAdapterFactory = p_2(typeToken, typeAdapter)
            gsonBuilder.e.add(typeAdapterFactory)
        }
        // Built lazily, because the builder needs this object to be fully initialised.
        gsonBuilder.a()
    }

    private const val key = "type"
}
