package app.favorite.data;

import java.util.concurrent.Callable;

import entity.SongBookEntity;

/**
 * Inserts or replaces one row inside its own transaction and returns the rowid that u0() reports.
 */
public final class SelroVexInsertCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final SongBookEntity entity;

    public SelroVexInsertCallable(SelroVexDaoImpl dao, SongBookEntity entity){
        this.dao=dao;
        this.entity=entity;
    }

    @Override
    public final Object call() {
        dao.__db.e();
        try {
            SelroVexInsertAdapter adapter = dao.__insertionAdapterOfSelroVexEntity;
            SongBookEntity selroVex = entity;
            // The adapter's statement is returned in the inner finally, so the next insert can
            // reuse it even after a failure.
            a5.f_2 statement = adapter.a();
            long rowId;
            try {
                adapter.e(statement, selroVex);
                rowId = statement.u0();
            }
            finally {
                adapter.d(statement);
            }
            // The transaction commits only when binding and executing both succeed, otherwise m()
            // rolls it back.
            dao.__db.p();
            return rowId;
        }
        finally {
            dao.__db.m();
        }
    }
}
