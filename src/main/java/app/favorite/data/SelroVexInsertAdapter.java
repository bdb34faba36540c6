/*
 * Binds a YoutubeSelroVex to a six-column INSERT OR REPLACE into youtube_song_book. The insert
 * callables acquire this compiled statement, bind one entity at a time and execute it.
 */
package app.favorite.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import com.melvozo.data.db.entities.YoutubeSelroVex;
import androidx.room.RoomDatabase;

public final class SelroVexInsertAdapter extends EntityInsertionAdapter {
    public SelroVexInsertAdapter(RoomDatabase db) {
        super(db);
    }

    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Any item of another type makes this cast throw ClassCastException.
        YoutubeSelroVex selroVex = (YoutubeSelroVex) item;
        String id = selroVex.id;
        // Each text field binds SQL NULL when it is null, because bindString does not accept null.
        if(id == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, id);
        }
        String userId = selroVex.user_id;
        if(userId == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, userId);
        }
        String image = selroVex.image;
        if(image == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, image);
        }
        String name = selroVex.name;
        if(name == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, name);
        }
        // count and status are bound as integers at positions 5 and 6.
        statement.bindLong(5, selroVex.count);
        statement.bindLong(6, selroVex.status);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any existing row that would break a uniqueness constraint and inserts
        // this one, so writing an entity with an existing key overwrites the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `youtube_song_book` (`id`,`user_id`,`image`,`name`,`count`,`status`) VALUES (?,?,?,?,?,?)";
    }
}
