package n9

data class YoutubeSelroVexItem(
    val id: String,
    val name: String,
    val image: String,
    val count: Int,
    val isDefault: Boolean,
) {
    /**
     * An empty or negative count both read as having none.
     */
    val hasCount: Boolean
        get() = count > 0
}
