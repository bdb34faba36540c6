package app.webview

/**
 * Items expose only a display name.
 */
public interface ListItem {
    public val name: String?

    /** The text a list row shows for this item. */
    public fun text(): String = name.orEmpty()
}
