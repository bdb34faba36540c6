/*
 * Wraps a suspend block as a Function1 over a Continuation, so it can be handed to a transaction
 * runner; invoke passes the continuation straight through.
 */
package app.favorite.data;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The block that SelroVexDaoImpl.sync runs inside withTransaction.
 */
public final class SelroVexTransactionBlock implements Function1<Continuation<Object>, Object> {
    public final SelroVexDaoImpl dao;
    public final Function1<Continuation<Object>, Object> block;

    public SelroVexTransactionBlock(SelroVexDaoImpl dao, Function1 block){
        this.dao=dao;
        this.block=block;
    }

    @Override
    public final Object invoke(Continuation<Object> continuation) {
        // The result may be the coroutine suspension marker rather than a final value; it is
        // returned unchanged.
        return block.invoke(continuation);
    }
}
