/*
 * Captures a view model, a song and an action so the action can run later as a no-argument
 * function that calls onSongAction with them.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

class PerformActionCallback<T : SongInfo>(
    viewModel: SongListBaseViewModel<T>,
    private val songInfo: T,
    private val action: SongAction
) : Function0<Unit> {

    private val viewModel = viewModel

    override fun invoke() {
        viewModel.onSongAction(songInfo, action)
    }
}
