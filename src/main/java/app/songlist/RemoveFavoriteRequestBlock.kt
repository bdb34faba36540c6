/*
 * Sets the success callback of a remove request to a RemoveSongResultHandler bound to this view
 * model.
 */
package app.songlist

import app.viewmodel.RequestBuilder

class RemoveFavoriteRequestBlock(
    private val viewModel: SongListBaseViewModel<*>,
) : (RequestBuilder<Any?>) -> Unit {

    override fun invoke(request: RequestBuilder<Any?>) {
        request.setOnSuccess(RemoveSongResultHandler(viewModel))
    }
}
