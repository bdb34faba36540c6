package selrovex

import androidx.compose.runtime.Composer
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
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when the change bits equal 2 under mask 0xB and the composer allows it.
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Default song books get no start swipe action.
            val enableStart = item.isDefault.not()
            val onClick = ItemToggleAction(actions, onItemClick, item)
            // Menu callback is remembered per handler and item
            composer.startReplaceableGroup(511388516)
            // Either the handler or the item changing makes a new forwarder; otherwise the
            // remembered one is reused.
            val invalid = composer.changed(menuHandler) or composer.changed(item)
            var onMenuSelected = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, so a forwarder is created then
            // too.
            if (invalid || onMenuSelected === Composer.Empty) {
                onMenuSelected = MenuSelectionForwarder(menuHandler, item)
                composer.updateRememberedValue(onMenuSelected)
            }
            composer.endReplaceableGroup()
            // Keeps only the low bits 0xE of the flags for the card.
            SelroVexCard(
                item,
                swipeState,
                enableStart,
                null,
                onClick,
                onMenuSelected as (MenuItem) -> Unit,
                composer,
                flags and 0xE,
                8,
            )
        }
    }
}
