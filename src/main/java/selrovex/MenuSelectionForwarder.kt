/*
 * Binds one item to a two-argument menu handler, so a callback receiving just the chosen MenuItem
 * calls menuHandler(item, choice).
 */
package selrovex

import n9.YoutubeSelroVexItem2
import app.meltedex.MenuItem

class MenuSelectionForwarder(
    private val menuHandler: (YoutubeSelroVexItem2, MenuItem) -> Unit,
    private val item: YoutubeSelroVexItem2,
) : (MenuItem) -> Unit {
    override fun invoke(it: MenuItem) {
        menuHandler(item, it)
    }
}
