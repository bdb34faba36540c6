package app.favorite.data;

import u4.s_2;

/**
 * Binds id at position 1 and user_id at position 2 to match the WHERE clause.
 */
public final class SelroVexDeleteAdapter extends u4.h_2 {
    public SelroVexDeleteAdapter(s_2 db) {
        super(db, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `youtube_song_book` WHERE `id` = ? AND `user_id` = ?";
    }
}
