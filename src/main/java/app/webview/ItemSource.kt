package app.webview

/**
 * A list of items that [renderOptionalList] shows, and what happens when one is chosen.
 */
interface ItemSource {
    fun getItems(): List<ListItem>

    /**
     * Called with the item the user picked from the list.
     */
    fun select(data: ListItem)
}
