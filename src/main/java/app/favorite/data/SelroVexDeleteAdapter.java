/*
 * Binds an entity's key columns to a DELETE that removes the row matching both id and user_id.
 */
package app.favorite.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvozo.data.db.entities.YoutubeSelroVex;

public final class SelroVexDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public SelroVexDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        YoutubeSelroVex selroVex = (YoutubeSelroVex) item;
        // Positions 1 and 2 follow the WHERE clause in createQuery: id first, then user_id.
        statement.bindString(1, selroVex.id);
        statement.bindString(2, selroVex.user_id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `youtube_song_book` WHERE `id` = ? AND `user_id` = ?";
    }
}
