package app.favorite.data

import app.selrovex.entity.SelroVexEntity
import app.songlist2.SelroVexTitleContinuation
import app.songlist2.UpdateSelroVexContinuation
import qe.y0_2

/**
 * Favorite access keyed by song id; callback-style calls report through the given continuation.
 */
interface FavoriteSource : FavoriteStore<SelroVexEntity> {
    fun addToFavorites(
        userId: String,
        songId: String,
        scope: String,
        onComplete: UpdateSelroVexContinuation
    ): Any

    /**
     * Returns a query synchronously instead of suspending.
     */
    fun getCachedSong(songId: String): SelroVexListQuery

    fun removeFavorite(
        songId: String,
        onComplete: RemoveFavoriteContinuation
    ): Any

    fun updateTitle(
        songId: String,
        title: String,
        onComplete: SelroVexTitleContinuation
    ): Any

    fun observeSong(songId: String): y0_2

    suspend fun fetchFavorites(userId: String)

    /**
     * Both the keyword and the user id are passed to the search.
     */
    suspend fun searchFavorites(keyword: String, userId: String)
}
