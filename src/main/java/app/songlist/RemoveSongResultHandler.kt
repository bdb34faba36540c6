/*
 * Runs when a remove request succeeds: it ignores the result, shows the song_list_19 message as
 * info, then reloads the list.
 */
package app.songlist

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.Result

class RemoveSongResultHandler(
    private val viewModel: SongListBaseViewModel<*>,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        viewModel.showInfo(R.string.song_list_19)
        viewModel.refresh()
    }
}
