/*
 * Immutable snapshot of lyric info, OblaFen info and current time for the interactive view; EMPTY
 * holds the null and zero defaults.
 */
package ui.interactive

import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import com.melvozo.hikararemotecontroller.network.beans.LyricInfo

data class InteractiveViewState(
    val lyricInfo: LyricInfo? = null,
    val oblaFenInfo: OblaFenInfo? = null,
    val currentTime: Int = 0
) {
    companion object {
        val EMPTY = InteractiveViewState()
    }
}
