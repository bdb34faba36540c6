/*
 * Success callback for adding a favourite: it ignores the result value, shows the song_list_17
 * message, then calls the shared updateOrderPlayState with true for the song.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikara_remote_controller.R

class AddFavoriteResultHandler(
    private val viewModel: SongListBaseViewModel<*>,
    private val songId: String
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        viewModel.showInfo(R.string.song_list_17)
        SongListBaseViewModel.updateOrderPlayState(songId, true)
    }
}
