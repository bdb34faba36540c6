/*
 * Supplies, on each call, the cached song query for the given song list key, which may be null.
 */
package app.songlist2

import app.favorite.data.SelroVexListQuery

class SelroVexLookup(
    private val repository: YoutubeSelroVexRepository,
    private val songListKey: String?
) : () -> SelroVexListQuery {

    override fun invoke(): SelroVexListQuery {
        return repository.dao.getCachedSong(songListKey)
    }
}
