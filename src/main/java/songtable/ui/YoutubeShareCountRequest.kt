package songtable.ui

import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel
import app.viewmodel.RequestBuilder

class YoutubeShareCountRequest(
    private val viewModel: SongTableViewModel,
) : (RequestBuilder) -> Unit {
    override fun invoke(request: RequestBuilder) {
        // Registers the handler that copies a successful result's count into the view state.
        request.setOnSuccess(YoutubeShareCountUpdater(viewModel))
    }
}
