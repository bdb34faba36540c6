/*
 * Runs the DAO's rename statement as a Callable: it binds the name, user id and id to parameters
 * 1, 2 and 3, executes the update inside a database transaction and returns Unit. The statement is
 * borrowed from renameQuery and handed back only after the transaction has ended.
 */
package app.favorite.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Renames one song book of a user inside its own transaction.
 */
public final class SelroVexRenameCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final String name;
    public final String userId;
    public final String id;

    public SelroVexRenameCallable(SelroVexDaoImpl dao, String name, String userId, String id){
        this.dao=dao;
        this.name=name;
        this.userId=userId;
        this.id=id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = dao.renameQuery.acquire();
        statement.bindString(1, name);
        statement.bindString(2, userId);
        statement.bindString(3, id);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if the update did not throw; otherwise endTransaction in the finally
            // rolls the change back.
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.__db.endTransaction();
            dao.renameQuery.release(statement);
        }
    }
}
