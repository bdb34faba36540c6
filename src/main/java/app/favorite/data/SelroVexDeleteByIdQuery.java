/*
 * Supplies a shared, reusable DELETE for rows matching both user_id (position 1) and id (position
 * 2).
 */
package app.favorite.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SelroVexDeleteByIdQuery extends SharedSQLiteStatement {
    public SelroVexDeleteByIdQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM youtube_song_book where user_id = ? AND id = ?";
    }
}
