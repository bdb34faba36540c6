/*
 * Asks the song repository to remove a YouTube share for the current profile, sending an empty
 * user id when none is set.
 */
package app.songlist

import app.qrscan.AppSettings

suspend fun SongListBaseViewModel<*>.removeYoutubeShareSuspend(songId: String) = run {
    val userId = AppSettings.profileId ?: ""
    getSongRepository().removeYoutubeShare(userId, songId)
}
