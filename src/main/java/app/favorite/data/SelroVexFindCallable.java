package app.favorite.data;

import android.database.Cursor;

import androidx.compose.ui.platform.h2_2;

import java.util.concurrent.Callable;

import entity.SongBookEntity;
import u4.x_2;

/**
 * Returns the first matching row, or null if there is none.
 */
public final class SelroVexFindCallable implements Callable {
    public final SelroVexDaoImpl dao;
    public final x_2 statement;

    public SelroVexFindCallable(SelroVexDaoImpl dao, x_2 statement){
        this.dao=dao;
        this.statement=statement;
    }

    @Override
    public final Object call() {
        SongBookEntity selroVex;
        SongBookEntity result;
        // This callable is used only once, so the finally block closes the cursor and also
        // releases the statement.
        Cursor cursor = e.c_2.e0(dao.__db, this.statement);
        try {
            int idIndex = h2_2.r(cursor, "id");
            int userIdIndex = h2_2.r(cursor, "user_id");
            int imageIndex = h2_2.r(cursor, "image");
            int nameIndex = h2_2.r(cursor, "name");
            int countIndex = h2_2.r(cursor, "count");
            int statusIndex = h2_2.r(cursor, "status");
            // Any rows after the first are ignored.
            if(cursor.moveToFirst()) {
                selroVex = new SongBookEntity((cursor.isNull(idIndex) ? null : cursor.getString(idIndex)), (cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex)), (cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex)), (cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)), ((int)(cursor.getInt(countIndex))), ((int)(cursor.getInt(statusIndex))));
            }
            else {
                selroVex = null;
            }
            result = selroVex;
        }
        finally {
            cursor.close();
            this.statement.q();
        }
        return result;
    }
}
