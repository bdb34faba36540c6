/*
 * Applies one entity through the DAO's update adapter as a Callable, inside its own database
 * transaction, and returns Unit. If handle throws, setTransactionSuccessful is skipped, so
 * endTransaction in the finally rolls back and the exception reaches the caller.
 */
package app.favorite.data;

import java.util.concurrent.Callable;

import com.melvozo.data.db.entities.YoutubeSelroVex;

import kotlin.Unit;

/**
 * Writes one song book over the row with its (id, user_id) inside its own transaction.
 */
public final class SelroVexUpdateCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final YoutubeSelroVex entity;

    public SelroVexUpdateCallable(SelroVexDaoImpl dao, YoutubeSelroVex entity){
        this.dao=dao;
        this.entity=entity;
    }

    @Override
    public final Object call() {
        dao.__db.beginTransaction();
        try {
            dao.__updatableAdapterOfSelroVexEntity.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.__db.endTransaction();
        }
    }
}
