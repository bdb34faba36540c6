/*
 * Immutable snapshot of the controller screen's data. Change it with copy(); DEFAULT holds every
 * constructor default.
 */
package app.controller2

import com.melvozo.hikararemotecontroller.beans.OblaFenInfo

data class ControllerViewState(
    val connectedStatus: Int = 0,
    val currentSongInfo: OblaFenInfo? = null,
    val nextSongInfo: OblaFenInfo? = null,
    val songStatus: Int = -1,
    val isFavorite: Boolean = false,
    val displayMode: Int = 0,
    val guideValue: Int = 2,
    val guideType: Int = 0
) {
    companion object {
        val DEFAULT = ControllerViewState()
    }
}
