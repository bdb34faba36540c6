/*
 * Collects the playback event flow and hands every event to a MessageCollector built over these
 * holders. The call suspends until the flow ends or the coroutine is cancelled.
 */
package ui.interactive

import app.viewmodel.PlaybackViewModel

import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

class InteractiveContentJob(
    val viewModel: InteractiveViewModel,
    val sourceHolder: EventHolder,
    val listHolder: InteractiveState
) {
    suspend fun run() {
        PlaybackViewModel.eventFlow.collect(MessageCollector(sourceHolder, viewModel, listHolder))
    }
}
