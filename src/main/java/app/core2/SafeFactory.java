/*
 * Builds a g0_2 from a context, config object and item set for the o_2.a_2 interface, rethrowing
 * any q_2 from its constructor wrapped in a t0_2.
 */
package app.core2;

import android.content.Context;

import java.util.Set;

import q.g0_2;

import w.q_2;
import w.t0_2;

import x.o_2;

public final class SafeFactory implements o_2.a_2 {
    @Override
    public final g0_2 a(Context context, Object config, Set items) throws t0_2 {
        try {
            return new g0_2(context, config, items);
        } catch (q_2 exception) {
            throw new t0_2(exception);
        }
    }
}
