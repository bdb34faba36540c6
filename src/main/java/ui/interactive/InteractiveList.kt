package ui.interactive

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Default values let the deserializer build an instance when fields are absent; children are not
 * serialized and are filled in later.
 */
data class InteractiveList(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("list")
    val _list: List<JsonElement>? = null
) {
    /** The raw entries under the name the loader reads. */
    val list get() = _list

    var children: List<InteractiveItem>? = null
}
