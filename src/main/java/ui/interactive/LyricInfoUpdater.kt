/*
 * Writes received lyric info into the view model's state, replacing only lyricInfo.
 */
package ui.interactive

import com.melvozo.hikararemotecontroller.network.beans.LyricInfo
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel
import kotlinx.coroutines.flow.update

class LyricInfoUpdater(val viewModel: InteractiveViewModel) :
    (LyricInfo) -> Unit {
    override fun invoke(lyricInfo: LyricInfo) {
        // update retries its copy if the state changes concurrently, so other fields set meanwhile
        // are kept.
        viewModel.state.update { it.copy(lyricInfo = lyricInfo) }
    }
}
