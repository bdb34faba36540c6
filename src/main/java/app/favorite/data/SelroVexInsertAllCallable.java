/*
 * Writes a list of entities through the shared insert statement inside one transaction, so either
 * all rows are stored or none are. The statement is acquired once and rebound for each item. An
 * empty list commits with nothing written.
 */
package app.favorite.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelroVexInsertAllCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final List entities;

    public SelroVexInsertAllCallable(SelroVexDaoImpl dao, ArrayList entities){
        this.dao=dao;
        this.entities=entities;
    }

    @Override
    public final Object call() {
        dao.__db.beginTransaction();
        try {
            SelroVexInsertAdapter adapter = dao.__insertionAdapterOfSelroVexEntity;
            Iterable items = entities;
            // bind overwrites positions 1 to 6 before each executeInsert, so no value carries over
            // from the previous item.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                // Each item is cast to YoutubeSelroVex inside the adapter, so an item of another
                // type throws and rolls back the whole batch.
                for (Object item : items) {
                    adapter.bind(statement, item);
                    statement.executeInsert();
                }
            }
            finally {
                // Releasing the statement before the transaction ends frees the adapter's
                // statement for the next caller, even when an insert throws.
                adapter.release(statement);
            }
            // Reached only when every insert succeeded; otherwise endTransaction rolls the whole
            // batch back.
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.__db.endTransaction();
        }
    }
}
