/*
 * Suspending call that has the view model's repository import songNames under selroVexId for the
 * current profile, throwing if AppSettings.profileId is null.
 */
package selrovex

import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import app.qrscan.AppSettings

class ImportSelroVexContinuation(
    private val viewModel: YoutubeSelroVexViewModel,
    private val selroVexId: String,
    private val songNames: List<String>,
) {
    suspend operator fun invoke(): Any? {
        return viewModel.repository.importSelroVex(AppSettings.profileId!!, selroVexId, songNames)
    }
}
