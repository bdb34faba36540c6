/*
 * Runs a bound pooled query and maps its first row, if there is one, to a YoutubeSelroVex. It
 * returns null when the cursor is empty. The finally block closes the cursor and returns the query
 * to Room's pool, so an instance serves a single call.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import com.melvozo.data.db.entities.YoutubeSelroVex;
import androidx.room.RoomSQLiteQuery;

public final class SelroVexFindCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SelroVexFindCallable(SelroVexDaoImpl dao, RoomSQLiteQuery statement){
        this.dao=dao;
        this.statement=statement;
    }

    @Override
    public final Object call() {
        YoutubeSelroVex selroVex;
        YoutubeSelroVex result;
        // false skips copying the cursor into memory, and null means no cancellation signal is
        // attached at this level.
        Cursor cursor = DBUtil.query(dao.__db, this.statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read, and the finally block still releases
            // the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Only the first row is read; any further matches for the same user_id and id are
            // ignored.
            if(cursor.moveToFirst()) {
                // Text columns keep SQL NULL as Java null, while count and status are read with
                // getInt.
                selroVex = new YoutubeSelroVex((cursor.isNull(idIndex) ? null : cursor.getString(idIndex)), (cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex)), (cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex)), (cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)), ((int)(cursor.getInt(countIndex))), ((int)(cursor.getInt(statusIndex))));
            }
            else {
                selroVex = null;
            }
            result = selroVex;
        }
        finally {
            // The cursor is closed before the query goes back to the pool, so the pooled object is
            // not handed out while the cursor still reads from it.
            cursor.close();
            this.statement.release();
        }
        return result;
    }
}
