/*
 * Composable that renders one item row inside a swipe menu group: it remembers a swipe state from
 * the handle and draws SelroVexItemList with that state.
 */
package selrovex

import androidx.compose.runtime.Composable
import n9.YoutubeSelroVexItem2
import app.ui.multiselect.SwipeMenuGroupItem
import app.ui.multiselect.SwipeMenuHandle
import app.meltedex.MenuItem

class SelroVexItemListHost(
    private val actions: SwipeMenuHandle,
    private val menuHandler: (YoutubeSelroVexItem2, MenuItem) -> Unit,
    private val flags: Int,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
) {
    @Composable
    operator fun invoke(item: YoutubeSelroVexItem2?) {
        // A null item renders nothing.
        if (item != null) {
            val swipeState = actions.rememberState()
            actions.SwipeMenuGroupItem(
                swipeState,
            ) {
                // The host's flags go in as parentFlags, with 0 passed as flags.
                SelroVexItemList(item, swipeState, menuHandler, flags, 0, actions, onItemClick)()
            }
        }
    }
}
