/*
 * Menu click callback that launches SwipeMenuStateDismiss in the menu state's coroutine scope,
 * then calls onMenuClick with the same item.
 */
package selrovex

import app.ui.multiselect.SwipeMenuState
import app.ui.multiselect.SwipeMenuStateDismiss
import app.meltedex.MenuItem
import kotlinx.coroutines.launch

class MenuItemClickHandler(
    private val menuState: SwipeMenuState,
    private val onMenuClick: (menuItem: MenuItem) -> Unit,
) : Function1<MenuItem, Unit> {

    override fun invoke(menuItem: MenuItem) =
        menuState.coroutineScope.launch {
            SwipeMenuStateDismiss(menuState)
        }
            .let {
                onMenuClick.invoke(menuItem)
            }

}
