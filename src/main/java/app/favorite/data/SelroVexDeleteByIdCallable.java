/*
 * Deletes by binding the user id and book id into the DAO's shared delete statement and executing
 * it within a transaction, giving the statement back afterwards.
 */
package app.favorite.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one song book of a user inside its own transaction.
 */
public final class SelroVexDeleteByIdCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final String userId;
    public final String id;

    public SelroVexDeleteByIdCallable(SelroVexDaoImpl dao, String userId, String id){
        this.dao=dao;
        this.userId=userId;
        this.id=id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = dao.deleteByIdQuery.acquire();
        // The user id goes to the first placeholder and the book id to the second, so the DAO's
        // query must take them in that order.
        statement.bindString(1, userId);
        statement.bindString(2, id);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.__db.endTransaction();
            dao.deleteByIdQuery.release(statement);
        }
    }
}
