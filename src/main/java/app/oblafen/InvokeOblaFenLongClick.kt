/*
 * Binds one OblaFenInfo to a long-click callback as a no-argument function.
 */
package app.oblafen

import com.melvozo.hikararemotecontroller.beans.OblaFenInfo

class InvokeOblaFenLongClick(val onLongClick: (OblaFenInfo) -> Unit, val song: OblaFenInfo) : () -> Unit {
    override fun invoke() {
        onLongClick(song)
    }
}
