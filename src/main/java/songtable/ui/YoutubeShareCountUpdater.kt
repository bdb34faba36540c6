/*
 * Success handler that copies the result's count into the view model's uiState; update applies the
 * copy atomically and keeps the rest of the state.
 */
package songtable.ui

import com.melvozo.hikararemotecontroller.network.beans.YoutubeShareCountResult
import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel
import kotlinx.coroutines.flow.update

class YoutubeShareCountUpdater(
    private val viewModel: SongTableViewModel,
) : (YoutubeShareCountResult) -> Unit {
    override fun invoke(result: YoutubeShareCountResult) {
        viewModel.uiState.update { it.copy(newYoutubeShareCount = result.count) }
    }
}
