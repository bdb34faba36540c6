/*
 * Binds a YoutubeSelroVex to an UPDATE that rewrites all six columns of the row whose id and
 * user_id equal the entity's own. Eight positions are bound: the six SET values first, then the
 * two WHERE keys.
 */
package app.favorite.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import com.melvozo.data.db.entities.YoutubeSelroVex;
import androidx.room.RoomDatabase;

public final class SelroVexUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SelroVexUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Any item of another type makes this cast throw ClassCastException.
        YoutubeSelroVex selroVex = (YoutubeSelroVex) item;
        String id = selroVex.id;
        // Text fields bind SQL NULL when they are null, because bindString does not accept null.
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
        statement.bindLong(5, selroVex.count);
        statement.bindLong(6, selroVex.status);
        // Key columns for the WHERE clause
        String whereId = selroVex.id;
        // The same id and user_id fill both SET and WHERE, so the keys are rewritten to their own
        // values and only image, name, count and status really change. A null key binds NULL, and
        // id = NULL matches no row, so nothing is updated.
        if(whereId == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, whereId);
        }
        String whereUserId = selroVex.user_id;
        if(whereUserId == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, whereUserId);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure throw and undoes this statement's own changes, while
        // earlier statements in the enclosing transaction stay as they were.
        return "UPDATE OR ABORT `youtube_song_book` SET `id` = ?,`user_id` = ?,`image` = ?,`name` = ?,`count` = ?,`status` = ? WHERE `id` = ? AND `user_id` = ?";
    }
}
