package app.favorite.data;

import android.database.Cursor;

import androidx.compose.ui.platform.h2_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.SongBookEntity;
import u4.x_2;

/**
 * Runs the observe query once per emission, and reads every row into a new list.
 */
public final class SelroVexListCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final x_2 statement;

    public SelroVexListCallable(SelroVexDaoImpl dao, x_2 statement){
        this.dao=dao;
        this.statement=statement;
    }

    @Override
    public final Object call() {
        // The cursor is closed in finally even if mapping a row throws. The statement is left open
        // because the flow runs it again.
        Cursor cursor = e.c_2.e0(dao.__db, this.statement);
        ArrayList list;
        try {
            int idIndex = h2_2.r(cursor, "id");
            int userIdIndex = h2_2.r(cursor, "user_id");
            int imageIndex = h2_2.r(cursor, "image");
            int nameIndex = h2_2.r(cursor, "name");
            int countIndex = h2_2.r(cursor, "count");
            int statusIndex = h2_2.r(cursor, "status");
            // cursor.getCount() sizes the list up front, and an empty result gives an empty list,
            // not null.
            list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                list.add(new SongBookEntity((cursor.isNull(idIndex) ? null : cursor.getString(idIndex)), (cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex)), (cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex)), (cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)), ((int)(cursor.getInt(countIndex))), ((int)(cursor.getInt(statusIndex)))));
            }
        }
        finally {
            cursor.close();
        }
        return list;
    }

    // The query is reused for every emission of the flow, so it is released only here
    @Override
    public final void finalize() {
        this.statement.q();
    }
}
