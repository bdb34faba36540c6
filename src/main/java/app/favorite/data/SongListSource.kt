package app.favorite.data

import app.selrovex.entity.SelroVexItem
import qe.y0_2

/**
 * Favorite access for song book items, adding observation, adding by name and clearing.
 */
interface SongListSource : FavoriteStore<SelroVexItem> {
    fun observeFavorites(): y0_2

    suspend fun addFavorite(name: String)

    suspend fun clearFavorites()
}
