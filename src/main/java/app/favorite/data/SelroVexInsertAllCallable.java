package app.favorite.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts or replaces every entity in one transaction, so a single failure leaves none of them
 * written.
 */
public final class SelroVexInsertAllCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final List entities;

    public SelroVexInsertAllCallable(SelroVexDaoImpl dao, ArrayList entities){
        this.dao=dao;
        this.entities=entities;
    }

    @Override
    public final Object call() {
        dao.__db.e();
        try {
            SelroVexInsertAdapter adapter = dao.__insertionAdapterOfSelroVexEntity;
            Iterable items = entities;
            // One statement is bound again and run for each item. An empty list commits with no
            // changes.
            a5.f_2 statement = adapter.a();
            try {
                // Each item is cast to SongBookEntity inside the adapter, so an item of another
                // type throws and rolls back the whole batch.
                for (Object item : items) {
                    adapter.e(statement, item);
                    statement.u0();
                }
            }
            finally {
                adapter.d(statement);
            }
            dao.__db.p();
            return rd.m_2.a;
        }
        finally {
            dao.__db.m();
        }
    }
}
