/*
 * Binds one OblaFenInfo to a click callback as a no-argument function.
 */
package app.oblafen

import com.melvozo.hikararemotecontroller.beans.OblaFenInfo

class InvokeOblaFenClick(val onClick: (OblaFenInfo) -> Unit, val song: OblaFenInfo) : () -> Unit {
    override fun invoke() {
        onClick(song)
    }
}
