/*
 * Adds or removes a song from the user's favorites by sending a parameter map through a stack of
 * wrapping flows that ends in a Result. On success it flips the view model's favorite flag. Every
 * result, failed or not, is then sent to the view model's dispatcher.
 */
package app.controller2

import app.network.DecryptedStringFlow
import app.network.DeleteResultFlow
import app.network.GetResponseFlow
import app.network.ResponseBytesFlow
import app.network.ResultFlow
import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.catch

suspend fun toggleFavorite(
    viewModel: ControllerViewModel, isCurrentlyFavorite: Boolean, userId: String, currentSongId: String
) {
    // A song that is already a favorite takes the delete path, which also sends type 1 and uses
    // DeleteResultFlow. Any other song takes the add path, which sends only the user and song ids.
    val baseFlow = if (isCurrentlyFavorite) {
        val params =
            mapOf("userId" to userId, "songId" to currentSongId, "type" to 1)
        DeleteResultFlow(
            StringFlow(
                DecryptedStringFlow(ResponseBytesFlow(GetResponseFlow(flowOf(params), "deleteUserFavoriteSong")), false),
                false
            )
        )
    } else {
        val params = mapOf("userId" to userId, "songId" to currentSongId)
        ResultFlow(
            StringFlow(
                DecryptedStringFlow(ResponseBytesFlow(GetResponseFlow(flowOf(params), "addUserFavoriteSong")), false),
                false
            )
        )
    }
    // Failures are passed on as a Result wrapping the error.
    baseFlow.catch { e -> emit(Result(e)) }.collect { result ->
        if (result.isSuccess) {
            // The flag is only inverted on success, so a failed call keeps the shown state. For
            // example, true becomes false after a successful delete.
            viewModel.favoriteState().value = !isCurrentlyFavorite
        }
        // Each result is emitted here, success or failure, after any flag update.
        viewModel.dispatcherLazy.value.emit(result)
    }
}
