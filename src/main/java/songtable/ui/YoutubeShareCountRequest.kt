/*
 * Configures a request so that its success callback is a YoutubeShareCountUpdater for this view
 * model; loadShareUrlCoroutine passes it to launchRequest, so a successful result reaches the
 * badge.
 */
package songtable.ui

import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel
import app.viewmodel.RequestBuilder
import com.melvozo.hikararemotecontroller.network.beans.YoutubeShareCountResult

class YoutubeShareCountRequest(
    private val viewModel: SongTableViewModel,
) : (RequestBuilder<YoutubeShareCountResult>) -> Unit {
    override fun invoke(request: RequestBuilder<YoutubeShareCountResult>) {
        request.setOnSuccess(YoutubeShareCountUpdater(viewModel))
    }
}
