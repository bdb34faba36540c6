package app.favorite.data

import com.melvozo.data.db.entities.YoutubeSelroVex
import kotlinx.coroutines.flow.Flow

/**
 * The song books of `youtube_song_book`, each call scoped by the user id.
 */
interface FavoriteSource : FavoriteStore<YoutubeSelroVex> {
    /**
     * Renames the user's song book [id] to [name].
     */
    suspend fun addToFavorites(
        userId: String,
        id: String,
        name: String
    )

    /**
     * Returns a query synchronously instead of suspending: the user's song books as a paging source.
     */
    fun getCachedSong(userId: String?): SelroVexListQuery

    /**
     * The user's active song book (status 1), or null.
     */
    suspend fun removeFavorite(
        userId: String
    ): YoutubeSelroVex?

    /**
     * Deletes the user's song book [id].
     */
    suspend fun updateTitle(
        userId: String,
        id: String
    )

    fun observeSong(userId: String): Flow<List<YoutubeSelroVex>>

    suspend fun fetchFavorites(userId: String)

    /**
     * The user's song book [id], or null when this phone holds none under that id.
     */
    suspend fun searchFavorites(userId: String, id: String): YoutubeSelroVex?
}
