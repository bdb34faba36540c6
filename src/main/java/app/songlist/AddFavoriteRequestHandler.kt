/*
 * Request configurator used as a lambda: it attaches an AddFavoriteResultHandler for the same view
 * model and song as the request's success callback.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import app.viewmodel.RequestBuilder

class AddFavoriteRequestHandler(
    private val viewModel: SongListBaseViewModel<*>,
    private val songId: String
) : (RequestBuilder<Any?>) -> Unit {

    override fun invoke(request: RequestBuilder<Any?>) {
        request.setOnSuccess(AddFavoriteResultHandler(viewModel, songId))
    }
}
