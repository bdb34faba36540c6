/*
 * Implements the favorites data source over the youtube_song_book table by handing each operation
 * to Room. Writes go through CoroutinesRoom.execute with inTransaction true, using adapters and
 * shared statements built once in the constructor. One-row reads run with a CancellationSignal,
 * the user's list becomes a Flow, and the user-scoped list read becomes a paging source.
 * Parameterised reads take a query from Room's pool, bind it here and hand it on, so the callable
 * that receives it is responsible for releasing it.
 */
package app.favorite.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import com.melvozo.data.db.entities.YoutubeSelroVex;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomSQLiteQuery;

public final class SelroVexDaoImpl implements FavoriteSource {
    /**
     * Shared by every adapter, statement and callable; the callables reach it through this field
     * to open transactions and run queries.
     */
    public final RoomDatabase __db;
    public final SelroVexInsertAdapter __insertionAdapterOfSelroVexEntity;
    public final SelroVexUpdateAdapter __updatableAdapterOfSelroVexEntity;
    /**
     * These statements are compiled once per DAO and reused through acquire and release, so
     * repeated calls do not recompile SQL.
     */
    public final SelroVexRenameQuery renameQuery;
    public final SelroVexDeleteByIdQuery deleteByIdQuery;
    public final SelroVexDeleteAllQuery deleteAllQuery;

    public SelroVexDaoImpl(RoomDatabase db) {
        super();
        this.__db = db;
        this.__insertionAdapterOfSelroVexEntity = new SelroVexInsertAdapter(db);
        new SelroVexDeleteAdapter(db);
        this.__updatableAdapterOfSelroVexEntity = new SelroVexUpdateAdapter(db);
        this.renameQuery = new SelroVexRenameQuery(db);
        this.deleteByIdQuery = new SelroVexDeleteByIdQuery(db);
        this.deleteAllQuery = new SelroVexDeleteAllQuery(db);
    }

    @Override
    public final Object insert(YoutubeSelroVex entity, Continuation continuation) {
        YoutubeSelroVex selroVex = (YoutubeSelroVex) entity;
        // Passing true runs the callable on Room's transaction executor; the result is the rowid
        // that SelroVexInsertCallable returns.
        return CoroutinesRoom.execute(this.__db, true, new SelroVexInsertCallable(this, selroVex), continuation);
    }

    @Override
    public final Object fetchFavorites(final String userId, Continuation<? super Unit> continuation) {
        // Deletes every row whose user_id equals userId through the shared DELETE statement and
        // completes with Unit; the deleted-row count from executeUpdateDelete is discarded.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() {
                SupportSQLiteStatement statement = SelroVexDaoImpl.this.deleteAllQuery.acquire();
                String value = userId;
                // A null userId binds SQL NULL, and user_id = NULL matches no row, so nothing is
                // deleted in that case.
                if(value == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, value);
                }
                // setTransactionSuccessful is reached only if the delete did not throw, so a
                // failure rolls back. The finally block always returns the statement to
                // deleteAllQuery, even after an exception.
                SelroVexDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SelroVexDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    SelroVexDaoImpl.this.__db.endTransaction();
                    SelroVexDaoImpl.this.deleteAllQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object addToFavorites(String userId, String id, String name, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new SelroVexRenameCallable(this, name, userId, id), continuation);
    }

    @Override
    public final Object replaceAll(ArrayList list, Continuation continuation) {
        // SelroVexInsertAllCallable writes the whole list in one transaction with INSERT OR
        // REPLACE, so rows that are not in the list stay in the table.
        return CoroutinesRoom.execute(this.__db, true, new SelroVexInsertAllCallable(this, list), continuation);
    }

    @Override
    public final SelroVexListQuery getCachedSong(String state) {
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.queryPool;
        // The pooled query is sized for one argument. It is handed to SelroVexListQuery rather
        // than released here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM youtube_song_book where user_id = ?", 1);
        if(state == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, state);
        }
        // The paging source watches youtube_song_book, so a write to that table invalidates it and
        // its pages reload.
        return new SelroVexListQuery(query, this.__db, "youtube_song_book");
    }

    @Override
    public final Object sync(Function1 block, Continuation continuation) {
        // The work built from block runs through RoomDatabaseKt.withTransaction, which commits
        // only if that work completes without throwing.
        return RoomDatabaseKt.withTransaction(this.__db, new SelroVexTransactionBlock(this, block), continuation);
    }

    @Override
    public final Object removeFavorite(String user_id, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.queryPool;
        // Yields the first row for the user with status 1, or null when none match. The query has
        // no ORDER BY, so with several matches SQLite decides which row comes first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM youtube_song_book where user_id = ? and status = 1", 1);
        if(user_id == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, user_id);
        }
        CancellationSignal signal = new CancellationSignal();
        // The signal lets a cancelled coroutine cancel the running query; false means the read is
        // not wrapped in a transaction.
        return CoroutinesRoom.execute(this.__db, false, signal, new SelroVexFirstCallable(this, query), continuation);
    }

    @Override
    public final Object updateTitle(String userId, String id, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new SelroVexDeleteByIdCallable(this, userId, id), continuation);
    }

    @Override
    public final Flow observeSong(String user_id) {
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM youtube_song_book where user_id = ?", 1);
        query.bindString(1, user_id);
        // The flow reruns SelroVexListCallable and emits a fresh list each time youtube_song_book
        // changes; one bound query serves every rerun.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"youtube_song_book"}, new SelroVexListCallable(this, query));
    }

    @Override
    public final Object searchFavorites(String user_id, String id, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.queryPool;
        // Both keys are bound: user_id at position 1 and id at position 2. SelroVexFindCallable
        // then returns the first match or null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM youtube_song_book where user_id = ? and id = ?", 2);
        if (user_id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, user_id);
        }
        if (id == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, id);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new SelroVexFindCallable(this, query), continuation);
    }

    @Override
    public final Object update(YoutubeSelroVex entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new SelroVexUpdateCallable(this, entity), continuation);
    }
}
