/*
 * A no-op callback that receives an item and ignores it.
 */
package selrovex

import n9.YoutubeSelroVexItem2

object IgnoreItemAction : (YoutubeSelroVexItem2) -> Unit {
    override fun invoke(it: YoutubeSelroVexItem2) {
    }
}
