/*
 * Zero-argument callback that calls onItemClick with its stored item.
 */
package app.webview

internal class ItemClickAction<T : ListItem>(
    private val onItemClick: (T) -> Unit,
    private val item: T
) : () -> Unit {

    override fun invoke() {
        onItemClick(item)
    }
}
