/*
 * Lets a coroutine write one entity through the DAO's shared insert adapter. The database is
 * reached through the DAO, and one transaction brackets the bind and the insert.
 */
package app.favorite.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

import com.melvozo.data.db.entities.YoutubeSelroVex;

/**
 * Inserts or replaces one row inside its own transaction and returns the rowid that executeInsert() reports.
 */
public final class SelroVexInsertCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final YoutubeSelroVex entity;

    public SelroVexInsertCallable(SelroVexDaoImpl dao, YoutubeSelroVex entity){
        this.dao=dao;
        this.entity=entity;
    }

    @Override
    public final Object call() {
        dao.__db.beginTransaction();
        try {
            SelroVexInsertAdapter adapter = dao.__insertionAdapterOfSelroVexEntity;
            YoutubeSelroVex selroVex = entity;
            SupportSQLiteStatement statement = adapter.acquire();
            // rowId is declared outside the inner try so it is still in scope after the finally
            // block releases the statement.
            long rowId;
            try {
                adapter.bind(statement, selroVex);
                rowId = statement.executeInsert();
            }
            finally {
                adapter.release(statement);
            }
            // Only reached after executeInsert returned; an exception skips this line, and
            // endTransaction then rolls back.
            dao.__db.setTransactionSuccessful();
            // The long is boxed into the Object that the suspend insert call resumes with.
            return rowId;
        }
        finally {
            dao.__db.endTransaction();
        }
    }
}
