package app.webview

/**
 * Items expose only a display name.
 */
public interface ListItem {
    public val name: String
}
