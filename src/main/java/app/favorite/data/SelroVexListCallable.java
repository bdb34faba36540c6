/*
 * Reads every row of a bound query into a list of YoutubeSelroVex, one entry per cursor row, for
 * the flow that observeSong builds. Unlike the single-row callables, it does not release its query
 * after each call. The flow can therefore run it again every time the table changes.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.melvozo.data.db.entities.YoutubeSelroVex;
import androidx.room.RoomSQLiteQuery;

public final class SelroVexListCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SelroVexListCallable(SelroVexDaoImpl dao, RoomSQLiteQuery statement){
        this.dao=dao;
        this.statement=statement;
    }

    @Override
    public final Object call() {
        // Each call opens a new cursor on the same bound query, so every emission reflects the
        // table at that moment.
        Cursor cursor = DBUtil.query(dao.__db, this.statement, false, null);
        ArrayList list;
        try {
            // A missing column throws here, before the list is built; the finally block still
            // closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // The list is presized to the row count. An empty result gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in
            // cursor order.
            while(cursor.moveToNext()) {
                list.add(new YoutubeSelroVex((cursor.isNull(idIndex) ? null : cursor.getString(idIndex)), (cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex)), (cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex)), (cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)), ((int)(cursor.getInt(countIndex))), ((int)(cursor.getInt(statusIndex)))));
            }
        }
        finally {
            // Only the cursor is closed, because the query stays bound for the next run.
            cursor.close();
        }
        return list;
    }

    // The query is reused for every emission of the flow, so it is released only here
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
