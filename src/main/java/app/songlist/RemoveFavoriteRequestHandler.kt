package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import app.viewmodel.RequestBuilder

/**
 * Configures a request so that on success RemoveFavoriteResultHandler runs for the same viewModel
 * and songId.
 */
class RemoveFavoriteRequestHandler(
    private val viewModel: SongListBaseViewModel<SongInfo>,
    private val songId: String
) : (RequestBuilder) -> Unit {

    override fun invoke(request: RequestBuilder) {
        request.setOnSuccess(RemoveFavoriteResultHandler(viewModel, songId))
    }
}
