/*
 * Maps the serialized "type" integer to its concrete subclass, for use by TvMessageExtUtils. Ids 1
 * and 2 match the values the Key and Exit subclasses pass to the base class. Id 0 has no entry, so
 * looking it up returns null.
 */
package com.melvozo.hikararemotecontroller.beans

import java.util.HashMap
import kotlin.reflect.KClass

internal class TvMessageExtClassRegistry {
    val typeOfClasses: HashMap<Int, KClass<out TvMessageExt>> by lazy {
        hashMapOf(
            EXT_MESSAGE_KEY to TvMessageExtKey::class,
            EXT_MESSAGE_EXIT to TvMessageExtExit::class
        )
    }

    companion object {
        const val EXT_MESSAGE_UNKNOWN = 0
        const val EXT_MESSAGE_KEY = 1
        const val EXT_MESSAGE_EXIT = 2
    }
}
