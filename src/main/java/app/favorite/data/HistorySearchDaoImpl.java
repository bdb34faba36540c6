/*
 * Stores and reads the search-history keywords through Room. The adapters and shared statements
 * are built once in the constructor. Each suspend method hands a Callable to CoroutinesRoom, which
 * runs it and resumes the caller's continuation with its result. Every write wraps its statement
 * in a begin, mark-successful, end sequence, so a failure rolls it back. Reads come as a flow that
 * requeries on any change to the table.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvozo.data.db.entities.HistorySearchKeyword;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the history_search_keyword table: one row per keyword, listed newest first.
 */
public final class HistorySearchDaoImpl implements SongListSource {
    /**
     * The database every statement and transaction here runs on.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<HistorySearchKeyword> __insertionAdapterOfHistorySearchKeyword;
    public final EntityDeletionOrUpdateAdapter<HistorySearchKeyword> __updatableAdapterOfHistorySearchKeyword;
    /**
     * Shared statements are reused between calls: acquire takes one and release must give it back,
     * as runStatement does in its finally block.
     */
    public final SharedSQLiteStatement deleteQuery;
    public final SharedSQLiteStatement deleteAllQuery;

    public HistorySearchDaoImpl(RoomDatabase db) {
        this.__db = db;
        // Searching a keyword again replaces its row, so it moves to the top with its new time.
        this.__insertionAdapterOfHistorySearchKeyword = new EntityInsertionAdapter<HistorySearchKeyword>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history_search_keyword` (`keyword`,`type`,`timestamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistorySearchKeyword item) {
                statement.bindString(1, item.keyword);
                statement.bindLong(2, item.type);
                statement.bindLong(3, item.timestamp);
            }
        };
        this.__updatableAdapterOfHistorySearchKeyword = new EntityDeletionOrUpdateAdapter<HistorySearchKeyword>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `history_search_keyword` SET `keyword` = ?,`type` = ?,`timestamp` = ? WHERE `keyword` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistorySearchKeyword item) {
                statement.bindString(1, item.keyword);
                statement.bindLong(2, item.type);
                statement.bindLong(3, item.timestamp);
                // The keyword is bound both as the new value and as the match, so update can
                // change a row's type and timestamp but never rename it. For example, (abc, 2,
                // 300) rewrites the other columns of the abc row, and with no abc row nothing
                // changes.
                statement.bindString(4, item.keyword);
            }
        };
        this.deleteQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM history_search_keyword WHERE keyword = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM history_search_keyword";
            }
        };
    }

    @Override
    public final Object insert(final HistorySearchKeyword entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() {
                __db.beginTransaction();
                try {
                    // Returns the SQLite row id as a boxed long.
                    long rowId = __insertionAdapterOfHistorySearchKeyword.insertAndReturnId(entity);
                    __db.setTransactionSuccessful();
                    return rowId;
                }
                finally {
                    // endTransaction in finally commits only if setTransactionSuccessful ran; an
                    // exception from the insert skips that call and rolls back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object replaceAll(final ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() {
                __db.beginTransaction();
                try {
                    // Each element is cast to HistorySearchKeyword as it is bound, so the list
                    // must hold only those. Rows whose keyword is absent from the list are left in
                    // place, and any element that fails aborts the whole batch.
                    __insertionAdapterOfHistorySearchKeyword.insert((Iterable<HistorySearchKeyword>) list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(final HistorySearchKeyword entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() {
                __db.beginTransaction();
                try {
                    // The count of changed rows that handle returns is dropped.
                    __updatableAdapterOfHistorySearchKeyword.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object sync(Function1 block, Continuation continuation) {
        // Runs block in one Room transaction, so several of the calls above made inside it commit
        // or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, block, continuation);
    }

    @Override
    public final Flow observeFavorites() {
        // The query takes no arguments, so it is acquired with zero bindings.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT keyword FROM history_search_keyword ORDER BY timestamp DESC", 0);
        // The flow reruns the query whenever history_search_keyword changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"history_search_keyword"}, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Sized from the cursor count; an empty table yields an empty list, not null.
                    ArrayList<String> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                // Returns the query to Room's pool once the callable is collected, since the flow
                // may rerun it any number of times before then.
                query.release();
            }
        });
    }

    @Override
    public final Object addFavorite(final String name, Continuation continuation) {
        // Deletes the history row whose keyword equals name. A null name leaves the placeholder
        // unbound, which SQLite treats as NULL, so no row matches.
        return runStatement(this.deleteQuery, name, continuation);
    }

    @Override
    public final Object clearFavorites(Continuation continuation) {
        // Passes no keyword because the delete-all statement has no placeholder; it empties the
        // table.
        return runStatement(this.deleteAllQuery, null, continuation);
    }

    /** Runs a shared delete statement in a transaction, binding [keyword] when it is given. */
    private Object runStatement(final SharedSQLiteStatement query, final String keyword, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() {
                // The statement is acquired and bound before the transaction begins, and it is
                // released after the transaction ends even when the delete throws.
                SupportSQLiteStatement statement = query.acquire();
                if (keyword != null) {
                    statement.bindString(1, keyword);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                    query.release(statement);
                }
            }
        }, continuation);
    }
}
