package ui.interactive

/**
 * Default values let the deserializer build an instance when fields are absent; children are not
 * serialized and are filled in later.
 */
data class InteractiveList(
    @xa.b_2("name")
    val name: String = "",
    @xa.b_2("type")
    val type: Int = 0,
    @xa.b_2("list")
    val _list: List<wa.o_2>? = null
) {
    var children: List<InteractiveItem>? = null
}
