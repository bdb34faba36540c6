/*
 * Key selector that maps each SongInfo to its id, used for list item keys.
 */
package app.favorite.ui

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

object SongInfoKeyLambda : Function1<SongInfo, String> {
    override fun invoke(it: SongInfo): String {
        return it.id
    }

}
