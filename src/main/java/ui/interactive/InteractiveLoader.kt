/*
 * Reads the voice, gift and text raw JSON resources once, in init, so constructing the loader
 * performs resource I/O. Each resource is parsed with Gson into InteractiveList groups. Each
 * group's raw list is then turned into typed InteractiveItem children according to its category,
 * and the groups are kept per category for getItems.
 */
package ui.interactive

import android.content.Context
import com.google.gson.Gson
import androidx.annotation.RawRes
import app.remote.ValueConverter as JsonConverter
import com.melvozo.hikara_remote_controller.R
import com.google.gson.reflect.TypeToken

class InteractiveLoader(private val context: Context) {
    private val gson = JsonConverter(Gson())
    private val itemsByCategory = mutableMapOf<InteractiveCategory, List<InteractiveList>>()

    init {
        loadCategory(readRawResource(R.raw.interactive_voice), InteractiveCategory.Voice)
        loadCategory(readRawResource(R.raw.interactive_gift), InteractiveCategory.Gift)
        loadCategory(readRawResource(R.raw.interactive_text), InteractiveCategory.Text)
    }

    /**
     * The TypeToken subclass keeps the generic List<InteractiveList> type, which Gson needs to
     * parse the top-level array.
     */
    class InteractiveItemListType: TypeToken<List<InteractiveList>>()

    /**
     * A null json stores an empty list. A parse that yields null stores nothing, and getItems then
     * falls back to empty.
     */
    fun loadCategory(json: String?, category: InteractiveCategory) {
        val lists = if (json == null) {
            emptyList<InteractiveList>()
        } else {
            (gson.fromJson(json, InteractiveItemListType().type) as List<InteractiveList>?)?.map { list ->
                list.children = when (category) {
                    InteractiveCategory.Voice -> list.list?.map {
                        val obj = it.asJsonObject
                        InteractiveItem.Voice(list.type, obj["id"].asInt, obj["image"].asString)
                    }
                    InteractiveCategory.Gift -> list.list?.map {
                        val obj = it.asJsonObject
                        InteractiveItem.Gift(list.type, obj["id"].asInt, obj["image"].asString)
                    }
                    InteractiveCategory.Text -> list.list?.map {
                        InteractiveItem.Text(it.asString)
                    }
                }?.toList()
                list
            }
        }
        lists?.let { itemsByCategory[category] = it }
    }

    fun getItems(category: InteractiveCategory): List<InteractiveList> {
        return itemsByCategory[category] ?: emptyList()
    }

    /**
     * Any failure while opening or reading the resource returns null, which loadCategory turns
     * into an empty category.
     */
    fun readRawResource(@RawRes resId: Int): String? {
        return try {
            context.resources.openRawResource(resId).use {
                it.bufferedReader().readText()
            }
        } catch (e: Exception) {
            null
        }
    }
}
