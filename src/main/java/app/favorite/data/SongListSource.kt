package app.favorite.data

import com.melvozo.data.db.entities.HistorySearchKeyword
import kotlinx.coroutines.flow.Flow

/**
 * The recent search keywords of `history_search_keyword`: observation, deleting one keyword and
 * clearing.
 */
interface SongListSource : FavoriteStore<HistorySearchKeyword> {
    /**
     * The stored keywords, newest first.
     */
    fun observeFavorites(): Flow<List<String>>

    /**
     * Deletes the keyword [name].
     */
    suspend fun addFavorite(name: String)

    suspend fun clearFavorites()
}
