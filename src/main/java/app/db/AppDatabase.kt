package app.db

import app.favorite.data.FavoriteSource
import app.favorite.data.SongListSource

/**
 * The app's database: its DAOs, the search history and the song books.
 */
interface AppDatabase {
    fun songListSource(): SongListSource

    fun favoriteSource(): FavoriteSource
}
