package app.db

import android.content.Context
import androidx.room.Room
import app.favorite.data.FavoriteSource
import app.favorite.data.SongListSource
import com.melvozo.data.db.HiKaraRoomDatabase

/**
 * The app's database: its DAOs, the search history and the song books.
 */
interface AppDatabase {
    fun songListSource(): SongListSource

    fun favoriteSource(): FavoriteSource
}

private var database: AppDatabase? = null

/** The process-wide database, built on first use. */
@Synchronized
fun appDatabase(context: Context): AppDatabase = database
    ?: Room.databaseBuilder(context.applicationContext, HiKaraRoomDatabase::class.java, "hikara.db").build().also { database = it }
