package selrovex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import n9.YoutubeSelroVexItem2
import app.ui.multiselect.SwipeMenuHandle
import app.ui.multiselect.SwipeMenuState
import app.meltedex.MenuItem

/**
 * Draws one song book card inside a swipe menu row.
 */
class SelroVexItemList(
    private val item: YoutubeSelroVexItem2,
    private val swipeState: SwipeMenuState,
    private val menuHandler: (YoutubeSelroVexItem2, MenuItem) -> Unit,
    parentFlags: Int,
    private val flags: Int,
    private val actions: SwipeMenuHandle,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
) {

    @Composable
    operator fun invoke() {
        run {
            // Default song books get no start swipe action.
            val enableStart = item.isDefault.not()
            val onClick = ItemToggleAction(actions, onItemClick, item)
            // Menu callback is remembered per handler and item
            // Either the handler or the item changing makes a new forwarder; otherwise the
            // remembered one is reused.
            val onMenuSelected = remember(menuHandler, item) {
                MenuSelectionForwarder(menuHandler, item)
            }
            // Keeps only the low bits 0xE of the flags for the card.
            YoutubeSelroVexComposables.YoutubeSelroVexItemDialog(
                item,
                swipeState,
                enableStart,
                null,
                onClick,
                onMenuSelected,
            )
        }
    }
}
