/*
 * Suspending call that asks the view model's song repository to add songId to the favourites of
 * the AppSettings profile.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import app.qrscan.AppSettings

suspend fun addFavoriteSong(
    viewModel: SongListBaseViewModel<*>,
    songId: String
) = viewModel.songRepository.addUserFavoriteSong(
    AppSettings.profileId ?: "", songId
)
