/*
 * Request configurator that mirrors the add case: it attaches a RemoveFavoriteResultHandler for
 * this view model and song as the request's success callback.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import app.viewmodel.RequestBuilder

class RemoveFavoriteRequestHandler(
    private val viewModel: SongListBaseViewModel<*>,
    private val songId: String
) : (RequestBuilder<Any?>) -> Unit {

    override fun invoke(request: RequestBuilder<Any?>) {
        request.setOnSuccess(RemoveFavoriteResultHandler(viewModel, songId))
    }
}
