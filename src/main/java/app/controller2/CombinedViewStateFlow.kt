/*
 * Merges six source flows into one stream of ControllerViewState, building a new state each time
 * any source emits once every source has emitted at least once. Each source is read by its
 * position in the array, so the order of the flows decides which field each value fills.
 */
package app.controller2

import com.melvozo.hikararemotecontroller.beans.Effect
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The array must hold at least six flows in the order effect, Int serial, current song, next song,
 * Int command and Boolean. A shorter array or a wrong value type makes the transform throw.
 */
class CombinedViewStateFlow(private val flows: Array<Flow<*>>) : Flow<ControllerViewState> {
    override suspend fun collect(collector: FlowCollector<ControllerViewState>) {
        combine(*flows, transform = { args ->
            val effect = args[0] as Effect?
            val serial = args[1] as Int
            val currentSong = args[2] as OblaFenInfo?
            val nextSong = args[3] as OblaFenInfo?
            val parentCmd = args[4] as Int
            val remoteControl = args[5] as Boolean
            ControllerViewState(
                connectedStatus = serial,
                guideValue = effect?.guide ?: 0,
                guideType = effect?.guideBits ?: 0,
                displayMode = effect?.displayMode ?: 0,
                currentSongInfo = currentSong,
                nextSongInfo = nextSong,
                songStatus = parentCmd,
                isFavorite = remoteControl,
            )
        }).collect(collector)
    }
}
