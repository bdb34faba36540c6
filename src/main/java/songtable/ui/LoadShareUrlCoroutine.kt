package songtable.ui

import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel
import app.qrscan.AppSettings

suspend fun loadShareUrlCoroutine(viewModel: SongTableViewModel) {
    val profileId = AppSettings.getProfileId()
    // Without a stored profile id, no request is sent and the count keeps its current value.
    if (profileId == null) {
        return
    }
    viewModel.request(YoutubeShareCountRequest(viewModel)) {
        updateYoutubeShareCountCoroutine(viewModel, profileId)
    }
}
