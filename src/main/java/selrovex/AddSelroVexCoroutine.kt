/*
 * Passes the given song name and AppSettings.profileId, which must be non-null or !! throws, to
 * the repository's addSongGroup.
 */
package selrovex

import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel

internal suspend fun addSelroVexCoroutine(
    model: YoutubeSelroVexViewModel,
    song: String,
) =
    model.repository
        .addSongGroup(
            userId = AppSettings.profileId!!,
            songListName = song,
        )
