/*
 * Backs the paging source returned by getCachedSong. LimitOffsetPagingSource runs the bound
 * user_id query with LIMIT and OFFSET for each page. It hands each page's cursor to convertRows,
 * which builds the entities for that page.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import com.melvozo.data.db.entities.YoutubeSelroVex;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

/**
 * Maps each cursor row to a YoutubeSelroVex for the paged or observable list query.
 */
public final class SelroVexListQuery extends LimitOffsetPagingSource<YoutubeSelroVex> {
    /**
     * tables names the tables whose changes invalidate this source; the DAO passes only
     * youtube_song_book.
     */
    public SelroVexListQuery(RoomSQLiteQuery query, RoomDatabase db, String... tables) {
        super(query, db, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        ArrayList list;
        // Indexes are looked up by name on each page cursor. A missing column throws
        // IllegalArgumentException and fails that page load.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        // The list is sized to this page's row count, so a page with no rows yields an empty list.
        list = new ArrayList<>(cursor.getCount());
        while(cursor.moveToNext()) {
            // Text columns keep SQL NULL as Java null; count and status are read as ints.
            list.add(new YoutubeSelroVex((cursor.isNull(idIndex) ? null : cursor.getString(idIndex)), (cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex)), (cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex)), (cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)), ((int)(cursor.getInt(countIndex))), ((int)(cursor.getInt(statusIndex)))));
        }
        return list;
    }
}
