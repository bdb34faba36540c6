/*
 * Maps each upstream status to a disconnection flag and emits true only for a 0 that arrives while
 * the view model is initialized. If AppSettings lacks a room id or a profile id, it emits false
 * and changes no state.
 */
package app.viewmodel

import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.beans.TvMode
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

class DisconnectionFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: MainViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val roomId = AppSettings.roomId
        val profileId = AppSettings.profileId
        var isDisconnected = false
        if (!roomId.isNullOrEmpty() && !profileId.isNullOrEmpty()) {
            if (value == 0) {
                if (viewModel.initialized) {
                    viewModel.initialized=false
                    isDisconnected = true
                } else {
                    // A 0 that arrives while uninitialized sends the room command and sets the
                    // flag instead, so only the next 0 reports a disconnection.
                    PlaybackViewModel.current().sendCommand(roomId, profileId)
                    viewModel.initialized=true
                }
            } else {
                // Status 2 always clears the flag. If the view model was uninitialized and the TV
                // mode is QR code, it also emits a song_table controller event. Any other status
                // changes nothing.
                if (value == 2) {
                    if (!viewModel.initialized) {
                        if (TvMode.QrCode == AppSettings.tvMode) {
                            viewModel.controllerEvents.emit("song_table")
                        }
                    }
                    viewModel.initialized=false
                }
            }
        }
        collector.emit(isDisconnected)
    }
}
