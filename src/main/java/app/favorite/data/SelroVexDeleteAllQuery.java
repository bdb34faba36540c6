/*
 * Supplies a shared, reusable DELETE that removes every youtube_song_book row for the user_id
 * bound at position 1.
 */
package app.favorite.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SelroVexDeleteAllQuery extends SharedSQLiteStatement {
    public SelroVexDeleteAllQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM youtube_song_book where user_id = ?";
    }
}
