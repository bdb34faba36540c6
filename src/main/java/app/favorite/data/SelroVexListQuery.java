package app.favorite.data;

import android.database.Cursor;

import androidx.compose.ui.platform.h2_2;

import java.util.ArrayList;

import entity.SongBookEntity;
import u4.s_2;
import u4.x_2;

/**
 * Maps each cursor row to a SongBookEntity for the paged or observable list query.
 */
public final class SelroVexListQuery extends w4.d_2<SongBookEntity> {
    public SelroVexListQuery(x_2 query, s_2 db, String... tables) {
        super(query, db, tables);
    }

    @Override
    public final ArrayList e(Cursor cursor) {
        ArrayList list;
        // Columns are looked up by name, so the mapping does not depend on the SELECT * column
        // order.
        int idIndex = h2_2.r(cursor, "id");
        int userIdIndex = h2_2.r(cursor, "user_id");
        int imageIndex = h2_2.r(cursor, "image");
        int nameIndex = h2_2.r(cursor, "name");
        int countIndex = h2_2.r(cursor, "count");
        int statusIndex = h2_2.r(cursor, "status");
        list = new ArrayList<>(cursor.getCount());
        while(cursor.moveToNext()) {
            // Text columns keep SQL NULL as null. getInt turns a NULL count or status into 0.
            list.add(new SongBookEntity((cursor.isNull(idIndex) ? null : cursor.getString(idIndex)), (cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex)), (cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex)), (cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)), ((int)(cursor.getInt(countIndex))), ((int)(cursor.getInt(statusIndex)))));
        }
        return list;
    }
}
