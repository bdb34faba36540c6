/*
 * Maps a list position to the id2 of the item there; positions outside items throw.
 */
package app.oblafen

import com.melvozo.hikararemotecontroller.beans.OblaFenInfo

class SongItemKey(
    private val items: List<OblaFenInfo>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = items[index].id2
}
