/*
 * Click action for one item: when the swipe menu handle has state, the click only dismisses it;
 * otherwise it calls onItemClick with the item.
 */
package selrovex

import n9.YoutubeSelroVexItem2
import app.ui.multiselect.SwipeMenuHandle

class ItemToggleAction(
    private val itemActions: SwipeMenuHandle,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
    private val item: YoutubeSelroVexItem2,
) : () -> Unit {
    override fun invoke() {
        if (itemActions.hasState()) {
            itemActions.dismiss()
        } else {
            onItemClick(item)
        }
    }
}
