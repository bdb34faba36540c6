/*
 * Asks the song repository to delete one of the current profile's favorite songs, sending an empty
 * user id when no profile id is set.
 */
package app.songlist

import app.qrscan.AppSettings

suspend fun SongListBaseViewModel<*>.removeFavoriteSongSuspend(songId: String) = run {
    val userId = AppSettings.profileId ?: ""
    getSongRepository().deleteUserFavoriteSong(userId, songId, 1)
}
