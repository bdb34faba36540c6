package app.favorite.data;

import u4.s_2;
import u4.z_2;

public final class SelroVexDeleteAllQuery extends z_2 {
    public SelroVexDeleteAllQuery(s_2 db) {
        super(db);
    }

    @Override
    public final String c() {
        // Removes every song book row of one user.
        return "DELETE FROM youtube_song_book where user_id = ?";
    }
}
