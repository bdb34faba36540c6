/*
 * Success callback for removing a favourite: it ignores the result, shows song_list_19, calls
 * updateOrderPlayState with false, then refreshes the view model, a step the add handler does not
 * take.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikara_remote_controller.R

class RemoveFavoriteResultHandler(
    private val viewModel: SongListBaseViewModel<*>,
    private val songId: String
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        viewModel.showInfo(R.string.song_list_19)
        SongListBaseViewModel.updateOrderPlayState(songId, false)
        viewModel.refresh()
    }
}
