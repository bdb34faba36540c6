/*
 * Room database implementation for two tables, history_search_keyword and youtube_song_book, at
 * schema version 2. createOpenHelper supplies the delegate that creates, drops and checks those
 * tables and hands it to the configured SQLite open helper factory; onOpen then stores the open
 * database and starts invalidation tracking. The two DAO getters create their implementation
 * lazily, once per database, and clearAllTables empties both tables inside one transaction.
 */
package com.melvozo.data.db;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.migration.DatabaseMigration;
import app.favorite.data.FavoriteSource;
import app.favorite.data.HistorySearchDaoImpl;
import app.favorite.data.SelroVexDaoImpl;
import app.favorite.data.SongListSource;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class HiKaraRoomDatabase_Impl extends HiKaraRoomDatabase {

    /**
     * Written once under the instance lock and read without it; volatile makes the unsynchronized
     * null check in the getters see a fully published object.
     */
    public volatile HistorySearchDaoImpl historySearchDao;
    public volatile SelroVexDaoImpl selroVexDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two table names are the tables whose changes the tracker watches; the empty maps
        // declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "history_search_keyword", "youtube_song_book");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's 2 is the schema version, and the hash string passed after it is compared
        // with the one stored in the database to detect a schema that differs from this code.
        RoomOpenHelper roomOpenDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_search_keyword` (`keyword` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
                // The primary key spans id and user_id, so one id may appear once per user.
                db.execSQL("CREATE TABLE IF NOT EXISTS `youtube_song_book` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`, `user_id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `history_search_keyword`");
                db.execSQL("DROP TABLE IF EXISTS `youtube_song_book`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected Column gives name, type, not-null, primary-key position (0 when
                // not part of the key) and default; the built TableInfo is compared with what
                // TableInfo.read finds in the actual database.
                HashMap hashMap = new HashMap(3);
                hashMap.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                TableInfo _info = new TableInfo("history_search_keyword", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(db, "history_search_keyword");
                // On the first mismatch the check returns a failed result whose message shows the
                // expected and found schema, and the second table is not checked.
                if (!_info.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "history_search_keyword(com.melvozo.data.db.entities.HistorySearchKeyword).\n Expected:\n" + _info + "\n Found:\n" + read);
                }
                HashMap _columnsYoutubeSelroVex = new HashMap(6);
                _columnsYoutubeSelroVex.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // Key positions 1 and 2 must match the order in PRIMARY KEY(`id`, `user_id`);
                // swapping them would make validation fail.
                _columnsYoutubeSelroVex.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, 1));
                _columnsYoutubeSelroVex.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsYoutubeSelroVex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsYoutubeSelroVex.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsYoutubeSelroVex.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                TableInfo infoYoutubeSelroVex = new TableInfo("youtube_song_book", _columnsYoutubeSelroVex, new HashSet(0), new HashSet(0));
                TableInfo existingYoutubeSelroVex = TableInfo.read(db, "youtube_song_book");
                if (!infoYoutubeSelroVex.equals(existingYoutubeSelroVex)) {
                    return new RoomOpenHelper.ValidationResult(false, "youtube_song_book(com.melvozo.data.db.entities.YoutubeSelroVex).\n Expected:\n" + infoYoutubeSelroVex + "\n Found:\n" + existingYoutubeSelroVex);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "91d34992087dc9b0a103eada0d08686b");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, roomOpenDelegate, false, false);
        // The factory from the configuration builds the real helper, and the delegate above runs
        // inside it.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns the DatabaseMigration instance and ignores the spec map, since
        // getRequiredAutoMigrationSpecs asks for none.
        return Arrays.asList(new Migration[]{new DatabaseMigration()});
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAO interfaces are registered with empty lists, so no type converters are required
        // for them.
        Map map = new HashMap();
        map.put(SongListSource.class, Collections.emptyList());
        map.put(FavoriteSource.class, Collections.emptyList());
        return map;
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, before any database work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        super.beginTransaction();
        try {
            db.execSQL("DELETE FROM `history_search_keyword`");
            db.execSQL("DELETE FROM `youtube_song_book`");
            // Marked successful only after both deletes run, so an exception in either rolls back
            // both; endTransaction in finally closes the transaction either way.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public SongListSource songListSource() {
        if (historySearchDao != null) {
            return historySearchDao;
        }
        synchronized (this) {
            if (historySearchDao == null) {
                historySearchDao = new HistorySearchDaoImpl(this);
            }
            return historySearchDao;
        }
    }

    @Override
    public FavoriteSource favoriteSource() {
        if (selroVexDao != null) {
            return selroVexDao;
        }
        // Same double-checked pattern as songListSource, keeping one SelroVexDaoImpl per database.
        synchronized (this) {
            if (selroVexDao == null) {
                selroVexDao = new SelroVexDaoImpl(this);
            }
            return selroVexDao;
        }
    }
}
