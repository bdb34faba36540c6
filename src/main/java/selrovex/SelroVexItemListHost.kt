package selrovex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import n9.YoutubeSelroVexItem2
import app.swipemenu.SwipeMenuGroupItem
import app.ui.multiselect.SwipeMenuHandle
import app.meltedex.MenuItem

/**
 * Lazy-list item content; a null item draws nothing.
 */
class SelroVexItemListHost(
    private val actions: SwipeMenuHandle,
    private val menuHandler: (YoutubeSelroVexItem2, MenuItem) -> Unit,
    private val flags: Int,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
) : (YoutubeSelroVexItem2?, Composer, Int) -> Unit {
    override fun invoke(item: YoutubeSelroVexItem2?, composer: Composer, changed: Int) {
        // When the caller gave no change bits for the item, they are computed here: 4 if changed,
        // 2 if not.
        val dirty = if (changed and 0xE == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
        // Skips only when the masked bits equal 18, meaning nothing relevant changed, and the
        // composer allows skipping.
        if (dirty and 0x5B == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (item != null) {
            // The swipe state is read from the handle during composition, so each row sees the
            // current state.
            val swipeState = actions.currentState(composer)
            SwipeMenuGroupItem(
                actions,
                swipeState,
                composableLambda(
                    composer,
                    2125758615,
                    true,
                    SelroVexItemList(item, swipeState, menuHandler, flags, dirty, actions, onItemClick),
                ),
                composer,
                392,
            )
        }
    }
}
