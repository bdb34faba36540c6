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

import a5.c_2;

import u4.f_2;
import u4.l_2;
import u4.w_2;

import y4.a_2;

public final class HiKaraRoomDatabase_Impl extends HiKaraRoomDatabase {

    public volatile HistorySearchDaoImpl historySearchDao;
    public volatile SelroVexDaoImpl selroVexDao;

    @Override
    public l_2 f() {
        // Both tables named here must match the ones checked by the open delegate below, and the
        // two DAOs read and write them.
        return new l_2(this, new HashMap(0), new HashMap(0), "history_search_keyword", "youtube_song_book");
    }

    @Override
    public c_2 g(f_2 config) {
        // The callback compares each table's expected schema with the one read from the opened
        // database, and an invalid result carries the expected and found schemas for the error
        // message.
        w_2 roomOpenDelegate = new w_2(config, new w_2.a_2() {

            @Override
            public final w_2.b_2 a(b5.c_2 db) {
                HashMap hashMap = new HashMap(3);
                // The fourth argument is the column's position in the primary key, so keyword
                // alone is the key of this table.
                hashMap.put("keyword", new a_2.a_3("keyword", "TEXT", true, 1, null, 1));
                hashMap.put("type", new a_2.a_3("type", "INTEGER", true, 0, null, 1));
                hashMap.put("timestamp", new a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
                a_2 _info = new a_2("history_search_keyword", hashMap, new HashSet(0), new HashSet(0));
                a_2 read = a_2.a(db, "history_search_keyword");
                if (!_info.equals(read)) {
                    return new w_2.b_2("history_search_keyword(com.melvozo.data.db.entities.HistorySearchKeyword).\n Expected:\n" + _info + "\n Found:\n" + read, false);
                }
                HashMap _columnsYoutubeSelroVex = new HashMap(6);
                _columnsYoutubeSelroVex.put("id", new a_2.a_3("id", "TEXT", true, 1, null, 1));
                // Positions 1 and 2 make (id, user_id) a composite primary key, so one song book
                // id can exist once per user.
                _columnsYoutubeSelroVex.put("user_id", new a_2.a_3("user_id", "TEXT", true, 2, null, 1));
                _columnsYoutubeSelroVex.put("image", new a_2.a_3("image", "TEXT", true, 0, null, 1));
                _columnsYoutubeSelroVex.put("name", new a_2.a_3("name", "TEXT", true, 0, null, 1));
                _columnsYoutubeSelroVex.put("count", new a_2.a_3("count", "INTEGER", true, 0, null, 1));
                _columnsYoutubeSelroVex.put("status", new a_2.a_3("status", "INTEGER", true, 0, null, 1));
                a_2 infoYoutubeSelroVex = new a_2("youtube_song_book", _columnsYoutubeSelroVex, new HashSet(0), new HashSet(0));
                a_2 existingYoutubeSelroVex = a_2.a(db, "youtube_song_book");
                if (!infoYoutubeSelroVex.equals(existingYoutubeSelroVex)) {
                    return new w_2.b_2("youtube_song_book(com.melvozo.data.db.entities.YoutubeSelroVex).\n Expected:\n" + infoYoutubeSelroVex + "\n Found:\n" + existingYoutubeSelroVex, false);
                }
                // Reached only when both tables match; adding a table or column means extending
                // these checks or opening will fail.
                return new w_2.b_2(null, true);
            }
        });
        c_2.b_2 configuration = new c_2.b_2(config.a, config.b, roomOpenDelegate);
        return config.c.a(configuration);
    }

    @Override
    public List h(LinkedHashMap autoMigrationSpecs) {
        // The DatabaseMigration in this list is the only migration passed on.
        return Arrays.asList(new v4.a_2[]{new DatabaseMigration()});
    }

    @Override
    public Set<Class<Object>> j() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> k() {
        Map map = new HashMap();
        map.put(SongListSource.class, Collections.emptyList());
        map.put(FavoriteSource.class, Collections.emptyList());
        return map;
    }

    @Override
    public SongListSource songListSource() {
        // Double-checked lazy creation: the volatile field makes a DAO built under the lock
        // visible to threads that skip the lock.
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
