/*
 * Passes each clicked item straight to the wrapped onItemClick callback, unchanged.
 */
package selrovex

import n9.YoutubeSelroVexItem2

class ItemClickForwarder(
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
) : (YoutubeSelroVexItem2) -> Unit {
    override fun invoke(it: YoutubeSelroVexItem2) {
        onItemClick(it)
    }
}
