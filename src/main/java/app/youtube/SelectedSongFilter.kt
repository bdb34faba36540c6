package app.youtube

import n9.YoutubeSongItem2

/**
 * Which songs leave the list after a song-book change: the given ids, or, when [isAll] is set
 * (the ids are then the songs left out of "all"), every song but those.
 */
class SelectedSongFilter(private val songIds: Set<String>, private val isAll: Boolean) : (YoutubeSongItem2) -> Boolean {
    /**
     * Example: ids {a} with isAll false is true for a only; with isAll true, for every song but a.
     */
    override fun invoke(song: YoutubeSongItem2) = (song.songId in songIds) != isAll
}
