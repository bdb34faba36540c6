/*
 * Returns an item's id string as the selector result.
 */
package selrovex

import n9.YoutubeSelroVexItem2

object ItemIdSelector : (YoutubeSelroVexItem2) -> String {
    override fun invoke(it: YoutubeSelroVexItem2): String {
        return it.id
    }
}
