/*
 * Wrapping an item with a UUID keeps equal payloads distinct, both as list entries and as GiftGrid
 * keys.
 */
package ui.interactive

import java.util.UUID

data class InteractiveItemWrapper (
    val id: UUID,
    val item: InteractiveItem,
)
