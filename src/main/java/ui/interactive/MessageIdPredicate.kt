/*
 * Matches gift and voice items whose id equals messageId; every other item type gives false.
 */
package ui.interactive

class MessageIdPredicate(val messageId: Int) : (InteractiveItem) -> Boolean {
    override fun invoke(item: InteractiveItem): Boolean {
        return when (item) {
            is InteractiveItem.Gift -> item.id == messageId
            is InteractiveItem.Voice -> item.id == messageId
            else -> false
        }
    }
}
