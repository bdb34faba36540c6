/*
 * Suspend call that deletes the song list with the given id from the current profile through the
 * view model's repository.
 */
package selrovex

import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel

class DeleteSelroVexCoroutine(
    private val viewModel: YoutubeSelroVexViewModel,
    private val selroVexId: String
) {

  /**
   * The `!!` throws NullPointerException when no profileId is set.
   */
  suspend fun delete() =
    viewModel.repository.deleteSongList(AppSettings.instance.profileId!!, selroVexId)

}
