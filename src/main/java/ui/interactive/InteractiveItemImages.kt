package ui.interactive

/** The bundled image of a voice or gift item (an asset named in the catalogue); a text item has none. */
fun imageUrl(item: InteractiveItem): String? = when (item) {
    is InteractiveItem.Voice -> "file:///android_asset/${item.image}"
    is InteractiveItem.Gift -> "file:///android_asset/${item.image}"
    is InteractiveItem.Text -> null
}

/** A catalogue list's items under the name the pager reads. */
val InteractiveList.items get() = children
