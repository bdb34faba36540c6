/*
 * Handles UI events from a flow. Text changes are re-emitted to the event holder. A selected gift
 * is looked up among voice and gift groups and, when found, is appended to the list as a new
 * wrapper. Every other event is ignored.
 */
package ui.interactive

import app.remote.UiEvent

import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class MessageCollector(
    private val events: EventHolder,
    private val viewModel: InteractiveViewModel,
    private val listHolder: InteractiveState
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.TextChanged -> {
                events.events.emit(value.text)
            }

            is UiEvent.GiftSelected -> {
                // Non-numeric ids fall back to 0, so the lookup goes on with 0 instead of
                // throwing.
                val targetId = value.gift.giftType.toIntOrNull() ?: 0
                val messageId = value.gift.giftId.toIntOrNull() ?: 0

                val targetPredicate = TargetIdPredicate(targetId)
                val messagePredicate = MessageIdPredicate(messageId)

                val giftList = viewModel.interactiveHelper.getItems(InteractiveCategory.Gift)
                // voice groups are searched before gift groups
                val group = (viewModel.interactiveHelper.getItems(InteractiveCategory.Voice) + giftList)
                    .firstOrNull { targetPredicate(it) }

                // A missing group or null children leaves selected null, and nothing is added.
                val selected = group?.let { found ->
                    found.children.orEmpty().firstOrNull { messagePredicate(it) }
                }
                if (selected != null) {
                    // Each addition gets a fresh random UUID, so picking the same gift twice adds
                    // two distinct entries.
                    listHolder.items.add(
                        InteractiveItemWrapper(
                            id = UUID.randomUUID(),
                            item = selected
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
