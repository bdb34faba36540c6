/*
 * Supplies a shared, reusable UPDATE that sets name (position 1) on rows matching user_id
 * (position 2) and id (position 3).
 */
package app.favorite.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SelroVexRenameQuery extends SharedSQLiteStatement {
    public SelroVexRenameQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE youtube_song_book SET name = ? where user_id = ? AND id = ?";
    }
}
