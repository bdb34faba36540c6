/*
 * Robolectric tests of `HiKaraRoomDatabase` covering its version-2 schema, the upgrade from a
 * version-1 file and the rejection of a song-book table with the wrong columns. They also cover
 * the per-user song-book DAO and the search-keyword DAO. Every test uses the `hikara.db` file. The
 * schema tests close the shared instance, delete the file, write a raw version-1 database with the
 * framework helper and only then open it through Room.
 */
package com.melvozo.data.db

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.songlist2.YoutubeSongHelper
import com.melvozo.data.db.entities.HistorySearchKeyword
import com.melvozo.data.db.entities.YoutubeSelroVex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HiKaraRoomDatabaseTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.databaseBuilder(app, HiKaraRoomDatabase::class.java, "hikara.db").build()

    @After
    fun close() = db.close()

    /**
     * Image and name strings are derived from the id, so only id, user, count and status vary
     * between rows.
     */
    private fun book(id: String, user: String, count: Int, status: Int = 0) = YoutubeSelroVex(id, user, "img-$id", "Book $id", count, status)

    @Test
    fun theDatabaseOpensWithTheDeclaredTables() {
        // `generateSequence` stops at the first null, which is returned once the cursor is
        // exhausted. `containsAll` is used because SQLite and Room add their own tables alongside
        // the declared ones.
        val tables = db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        assertTrue(tables.containsAll(listOf("history_search_keyword", "youtube_song_book")))
        assertEquals(2, db.openHelper.readableDatabase.version)
    }

    @Test
    fun aVersionOneDatabaseGainsTheSongBookTable() = runBlocking {
        db.close()
        app.deleteDatabase("hikara.db")
        // The version-1 schema has only the keyword table, so opening it later at version 2 forces
        // Room to migrate.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE history_search_keyword (keyword TEXT NOT NULL, type INTEGER NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY(keyword))")
            override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(app, "hikara.db", callback)).apply {
            // Opening `writableDatabase` runs `onCreate`, and the inserted row lets the test check
            // that the upgrade keeps existing data.
            writableDatabase.execSQL("INSERT INTO history_search_keyword VALUES (?, ?, ?)", arrayOf<Any>("old", 1, 5L))
            close()
        }
        // The upgraded database must still return the old keyword and must accept rows in the new
        // song-book table.
        val upgraded = Room.databaseBuilder(app, HiKaraRoomDatabase::class.java, "hikara.db").build()
        assertEquals(listOf("old"), upgraded.songListSource().observeFavorites().first())
        upgraded.favoriteSource().insert(book("b1", "u1", 3))
        assertEquals(3, upgraded.favoriteSource().searchFavorites("u1", "b1")?.count)
        upgraded.close()
    }

    @Test
    fun aSongBookTableOfAnotherShapeIsRefused() {
        db.close()
        app.deleteDatabase("hikara.db")
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE history_search_keyword (keyword TEXT NOT NULL, type INTEGER NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY(keyword))")
                // This song-book table has only `id` and `name`, a shape different from the
                // entity's.
                db.execSQL("CREATE TABLE youtube_song_book (id TEXT NOT NULL PRIMARY KEY, name TEXT)")
            }
            override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(app, "hikara.db", callback)).apply {
            // Reading `writableDatabase` only forces the version-1 file to be created.
            writableDatabase
            close()
        }
        // Room's schema check runs when the database is first opened, so the failure surfaces
        // here. Its message names the table together with the entity class.
        val error = runCatching { Room.databaseBuilder(app, HiKaraRoomDatabase::class.java, "hikara.db").build().openHelper.writableDatabase }
        assertTrue(error.exceptionOrNull()!!.message!!.contains("youtube_song_book(com.melvozo.data.db.entities.YoutubeSelroVex)"))
    }

    @Test
    fun songBooksAreKeptPerUserAndTheirCountsFollowTheSongs() = runBlocking {
        val dao = db.favoriteSource()
        dao.insert(book("b1", "u1", 2, status = 1))
        dao.insert(book("b2", "u1", 5))
        // The same book id under another user is a separate row.
        dao.insert(book("b1", "u2", 9))
        assertEquals(listOf("b1" to 2, "b2" to 5), dao.observeSong("u1").first().map { it.id to it.count })
        // Only u1 has a row inserted with status 1, and only u1 gets a row back; u2 gets null.
        assertEquals("u1", dao.removeFavorite("u1")?.user_id)
        assertNull(dao.removeFavorite("u2"))

        // The collector starts before the helper calls and waits for the counts to go from 2 and 5
        // to 3 and 7.
        val updated = async { dao.observeSong("u1").first { books -> books.map { it.count } == listOf(3, 7) } }
        val helper = YoutubeSongHelper(dao)
        helper.import("u1", listOf("b2", "b2"))
        helper.delete("u1", "b1", false, mutableListOf("s1"), mutableListOf())
        helper.copy("u1", "b2", false, mutableListOf("s1", "s2"), mutableListOf(), mutableListOf("b1"))
        withTimeout(5000) { updated.await() }
        // u2's book with the same id keeps its count of 9.
        assertEquals(9, dao.searchFavorites("u2", "b1")?.count)

        dao.addToFavorites("u1", "b2", "Renamed")
        // After this call, only the renamed b2 remains for u1.
        dao.updateTitle("u1", "b1")
        assertEquals(listOf("Renamed"), dao.observeSong("u1").first().map { it.name })
        // A refresh with a null key and a load size of 10 returns the single remaining book.
        val page = dao.getCachedSong("u1").load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertEquals(listOf("b2"), (page as PagingSource.LoadResult.Page).data.map { it.id })
        // All of u1's books are gone afterwards, while u2's row survives.
        dao.fetchFavorites("u1")
        assertEquals(emptyList<YoutubeSelroVex>(), dao.observeSong("u1").first())
        assertEquals(1, dao.observeSong("u2").first().size)
    }

    @Test
    fun recentSearchKeywordsAreListedNewestFirst() = runBlocking {
        val dao = db.songListSource()
        dao.insert(HistorySearchKeyword("love", 1, 100))
        dao.insert(HistorySearchKeyword("rain", 1, 200))
        dao.insert(HistorySearchKeyword("sun", 2, 150))
        // Keywords are listed by timestamp, newest first: 200, 150, 100.
        assertEquals(listOf("rain", "sun", "love"), dao.observeFavorites().first())
        // Reinserting an existing keyword replaces its row, so "love" moves to the top with 300.
        dao.insert(HistorySearchKeyword("love", 1, 300))
        assertEquals(listOf("love", "rain", "sun"), dao.observeFavorites().first())
        // `addFavorite` removes the keyword it is given.
        dao.addFavorite("rain")
        assertEquals(listOf("love", "sun"), dao.observeFavorites().first())
        dao.clearFavorites()
        assertEquals(emptyList<String>(), dao.observeFavorites().first())
    }
}
