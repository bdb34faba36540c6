/*
 * Defines the fixed set of actions a song's action sheet can offer; each object carries the string
 * resource id that showActionItem turns into the item's label through stringResource.
 */
package app.songlist

import androidx.annotation.StringRes
import com.melvozo.hikara_remote_controller.R

sealed class SongAction(@param:StringRes val labelRes: Int) {
    object ToggleFavorite : SongAction(R.string.song_list_09)

    object AddToPlaylist : SongAction(R.string.song_list_10)

    object RemoveFromPlaylist : SongAction(R.string.song_list_11)

    object DeleteSong : SongAction(R.string.song_list_12)

    object ShareSong : SongAction(R.string.song_list_16)

    object RenameSong : SongAction(R.string.song_list_20)

    object DownloadSong : SongAction(R.string.song_list_13)
}
