package app.favorite.data;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import entity.SongBookEntity;
import qe.y0_2;
import songlist.DeleteSongBookContinuation;
import songlist.SongBookSyncBlock;
import songlist.SongBookSyncContinuation;
import songlist.UpdateTitleContinuation;
import u4.s_2;
import u4.v_2;
import u4.x_2;

/**
 * Data access for the youtube_song_book table, where every lookup and change is scoped by user_id,
 * and most also by id.
 */
public final class SelroVexDaoImpl implements SelroVexDao {
    public final s_2 __db;
    public final SelroVexInsertAdapter __insertionAdapterOfSelroVexEntity;
    public final SelroVexUpdateAdapter __updatableAdapterOfSelroVexEntity;
    public final SelroVexRenameQuery renameQuery;
    public final SelroVexDeleteByIdQuery deleteByIdQuery;
    public final SelroVexDeleteAllQuery deleteAllQuery;

    public SelroVexDaoImpl(s_2 db) {
        super();
        this.__db = db;
        this.__insertionAdapterOfSelroVexEntity = new SelroVexInsertAdapter(db);
        // The delete adapter is built but not kept, so no method here deletes through it.
        new SelroVexDeleteAdapter(db);
        this.__updatableAdapterOfSelroVexEntity = new SelroVexUpdateAdapter(db);
        this.renameQuery = new SelroVexRenameQuery(db);
        this.deleteByIdQuery = new SelroVexDeleteByIdQuery(db);
        this.deleteAllQuery = new SelroVexDeleteAllQuery(db);
    }

    @Override
    public final Object insert(Object entity, vd.d_2 continuation) {
        SongBookEntity selroVex = (SongBookEntity) entity;
        return pg.a_2.r(this.__db, new SelroVexInsertCallable(this, selroVex), continuation);
    }

    @Override
    public final Object fetchFavorites(final String userId, vd.d_2<? super rd.m_2> continuation) {
        // Despite its name, this runs the delete-all statement and removes every row for the given
        // user.
        return pg.a_2.r(this.__db, new Callable() {
            @Override
            public final Object call() {
                a5.f_2 statement = SelroVexDaoImpl.this.deleteAllQuery.a();
                String value = userId;
                // A null userId is bound as SQL NULL, and "user_id = NULL" never matches, so
                // nothing is deleted.
                if(value == null) {
                    statement.f0(1);
                }
                else {
                    statement.m(1, value);
                }
                // The delete runs inside a transaction that commits only if o() returns. The
                // finally block always ends the transaction and hands the statement back to
                // deleteAllQuery for reuse.
                SelroVexDaoImpl.this.__db.e();
                try {
                    statement.o();
                    SelroVexDaoImpl.this.__db.p();
                    return rd.m_2.a;
                }
                finally {
                    SelroVexDaoImpl.this.__db.m();
                    SelroVexDaoImpl.this.deleteAllQuery.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateTitle(String userId, String id, String name, UpdateTitleContinuation continuation) {
        return pg.a_2.r(this.__db, new SelroVexRenameCallable(this, name, userId, id), continuation);
    }

    @Override
    public final Object replaceAll(ArrayList list, vd.d_2 continuation) {
        return pg.a_2.r(this.__db, new SelroVexInsertAllCallable(this, list), continuation);
    }

    @Override
    public final SelroVexListQuery getCachedSong(String state) {
        // The same query is used by observeSong. A null state binds NULL, so the result is always
        // empty.
        TreeMap<Integer, x_2> pool = x_2.W;
        x_2 query = x_2.a_2.a(1, "SELECT * FROM youtube_song_book where user_id = ?");
        if(state == null) {
            query.f0(1);
        }
        else {
            query.m(1, state);
        }
        // The returned query is tied to the youtube_song_book table, so it can refresh when that
        // table changes.
        return new SelroVexListQuery(query, this.__db, "youtube_song_book");
    }

    @Override
    public final Object sync(SongBookSyncContinuation continuation, SongBookSyncBlock block) {
        // The block runs inside a single database transaction, so its changes either all apply or
        // none do.
        return v_2.b(this.__db, new SelroVexTransactionBlock(this, block), continuation);
    }

    /**
     * Despite its name, this only reads: it returns the first row of the user with status 1, or
     * null.
     */
    @Override
    public final Object removeFavorite(String user_id, ActiveSelroVexContinuation continuation) {
        TreeMap<Integer, x_2> pool = x_2.W;
        x_2 query = x_2.a_2.a(1, "SELECT * FROM youtube_song_book where user_id = ? and status = 1");
        if(user_id == null) {
            query.f0(1);
        }
        else {
            query.m(1, user_id);
        }
        CancellationSignal signal = new CancellationSignal();
        // The signal lets the read be abandoned when the calling coroutine is cancelled.
        return pg.a_2.q(this.__db, signal, new SelroVexFirstCallable(this, query), continuation);
    }

    @Override
    public final Object deleteById(String userId, String id, DeleteSongBookContinuation continuation) {
        return pg.a_2.r(this.__db, new SelroVexDeleteByIdCallable(this, userId, id), continuation);
    }

    @Override
    public final y0_2 observeSong(String user_id) {
        TreeMap<Integer, x_2> pool = x_2.W;
        x_2 query = x_2.a_2.a(1, "SELECT * FROM youtube_song_book where user_id = ?");
        // user_id is bound without a null check, unlike the other queries here.
        query.m(1, user_id);
        // The flow reruns the query whenever youtube_song_book changes, and reuses one bound
        // statement for every run.
        return pg.a_2.o(this.__db, new String[]{"youtube_song_book"}, new SelroVexListCallable(this, query));
    }

    @Override
    public final Object searchFavorites(String user_id, String id, xd.c_2 continuation) {
        TreeMap<Integer, x_2> pool = x_2.W;
        // With both parameters bound, at most one row matches when (id, user_id) is the key.
        x_2 query = x_2.a_2.a(2, "SELECT * FROM youtube_song_book where user_id = ? and id = ?");
        if (user_id == null) {
            query.f0(1);
        } else {
            query.m(1, user_id);
        }
        if (id == null) {
            query.f0(2);
        } else {
            query.m(2, id);
        }
        CancellationSignal signal = new CancellationSignal();
        return pg.a_2.q(this.__db, signal, new SelroVexFindCallable(this, query), continuation);
    }

    @Override
    public final Object update(SongBookEntity entity, xd.c_2 continuation) {
        return pg.a_2.r(this.__db, new SelroVexUpdateCallable(this, entity), continuation);
    }
}
