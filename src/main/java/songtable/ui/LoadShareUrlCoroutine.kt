/*
 * Starts the request for the new YouTube share count, but only when AppSettings holds a profile
 * id; with none it returns without requesting anything.
 */
package songtable.ui

import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel
import app.qrscan.AppSettings
import app.viewmodel.RequestBuilder

suspend fun loadShareUrlCoroutine(viewModel: SongTableViewModel) {
    val profileId = AppSettings.profileId
    if (profileId == null) {
        return
    }
    viewModel.launchRequest(YoutubeShareCountRequest(viewModel) as (RequestBuilder<Any?>) -> Unit) {
        updateYoutubeShareCountCoroutine(viewModel, profileId)
    }
}
