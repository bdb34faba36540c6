/*
 * Item callback with an empty body, so any item passed to it is dropped.
 */
package selrovex

import n9.YoutubeSelroVexItem2

object IgnoreSelroVexAction : (YoutubeSelroVexItem2) -> Unit {
    override fun invoke(it: YoutubeSelroVexItem2) {
    }
}
