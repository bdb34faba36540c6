/*
 * Suspending call that passes newName for selroVexId to the repository's updateSongList for the
 * current profile, throwing if AppSettings.profileId is null.
 */
package selrovex

import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import app.qrscan.AppSettings

class RenameSelroVexContinuation(
    private val viewModel: YoutubeSelroVexViewModel,
    private val selroVexId: String,
    private val newName: String,
) {
    suspend operator fun invoke(): Any? {
        return viewModel.repository.updateSongList(AppSettings.profileId!!, selroVexId, newName)
    }
}
